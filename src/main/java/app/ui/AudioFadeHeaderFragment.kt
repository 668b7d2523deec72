/*
 * Builds the audio fade header view and connects its close icon to the header actions. The layout,
 * and whether the title text is set, both depend on CurveFeatureFlags. onCreateView applies the
 * theme before inflating, and onActivityCreated then finds views inside that inflated layout.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class AudioFadeHeaderFragment: BaseFragment2<AudioFadeHeaderStates, AudioFadeHeaderActions>() {
    /**
     * Resolved on the first close click rather than at construction, so actions() is only called
     * once the fragment is in use.
     */
    private val lazyHeaderAction by lazy { actions() }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Only the layout used when the flag is off gets this title string.
        if (!CurveFeatureFlags.isEnabled()) {
            (requireViewById(R.id.xcz) as TextView).text =
                mView.context.getString(R.string.ilz)
        }
        (requireViewById(R.id.j5x) as TuxIconView).setIconClickListener(
            View.OnClickListener { lazyHeaderAction.onCloseBtnClicked() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The theme is set before inflation so the inflated views pick it up.
        setTheme(R.style.x2)
        return if (CurveFeatureFlags.isEnabled()) {
            inflate(inflater, R.layout.c41, container, false) as ViewGroup
        } else {
            inflate(inflater, R.layout.c40, container, false) as ViewGroup
        }
    }
}
