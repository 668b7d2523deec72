package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.ss.android.ugc.aweme.SAFFragmentRootScene

/**
 * A scene that hosts a root scene with its root fragment, and passes the navigation's calls on to
 * it.
 */
interface FragmentHost7 : SceneEntry {
    override val scene: SAFFragmentRootScene

    fun canPop(): Boolean
    fun getChildScene(): SafFragment?
    fun isNavigateWithReuse(): Boolean
    fun finish()
    fun getFragmentManager(): FragmentManager?
    fun onBackPressed(): Boolean
    fun onRelease()
    fun setSceneArguments(arguments: Bundle?)
    fun dispatchEvent(listener: FragmentLifecycleCallbacks)
    fun onRestoreState(savedInstanceState: Bundle?)
    fun attachSceneView(savedInstanceState: Bundle?)
    fun onWindowFocusChanged(hasFocus: Boolean)
    fun dispatchNavigate(dispatcher: SceneLifecycleDispatcher, savedInstanceState: Bundle?)
    fun dispatchStateChange(listener: FragmentLifecycleCallbacks, isVisible: Boolean)
    fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean?
    fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean?
    fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean?
    fun setResult(requestCode: Int, data: Intent?)
    fun onResult(resultCode: Int, requestCode: Int, data: Intent?): Boolean
}
