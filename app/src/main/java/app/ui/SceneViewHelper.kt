package app.ui

import android.view.View
import android.view.ViewGroup

object SceneViewHelper {
    /** Readies a scene's view to go into a new parent: it leaves the parent it has, if any. */
    @JvmStatic
    fun prepareView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
