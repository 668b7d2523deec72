/*
 * Inflates a themed top-bar layout, then finds its header, title, close and action views, wires
 * click handling for the close and action views, and styles the title text. It also subscribes to
 * the camera and audio permission properties of the state holder. The view fields stay null until
 * onActivityCreated runs. Any code that touches them must run after that callback, and
 * onCreateView must come first because every lookup goes through requireView().
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.ClickDispatcher4
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Top bar fragment: binds its views and click listeners and observes two state properties.
 */
class CreationTopBarFragment : BaseFragment<IntroPermissionState, TheaterIntroPermissionAction>() {

    var headerContainer: View? = null
    var titleText: TuxTextView? = null
    var closeButton: View? = null
    var closeIcon: TuxIconView? = null
    var subtitleText: TuxTextView? = null
    var actionView: View? = null
    var actionIcon: TuxIconView? = null
    var actionText: TuxTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The theme is applied before inflation, which goes through the scene's themed context;
        // swapping these two steps would inflate before the theme is set.
        setTheme(R.style.y5)
        // attachToRoot is false, so the returned view is not added to container here; the cast
        // requires the layout's root to be a ViewGroup.
        return requireSceneContext().themedContext.inflate(
            R.layout.erf,
            container,
            false
        ) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        headerContainer = requireView().findViewById(R.id.cxu)
        titleText = requireView().findViewById(R.id.cxv)
        closeButton = requireView().findViewById(R.id.cxl)
        closeIcon = requireView().findViewById(R.id.cxm)
        // The subtitle and the action text both get a 10f minimum text size; apply runs only when
        // the view is found.
        subtitleText = requireView().findViewById<TuxTextView>(R.id.cxn)?.apply {
            setMinTextSize(10f)
        }
        actionView = requireView().findViewById(R.id.cxr)
        actionIcon = requireView().findViewById(R.id.cxs)
        actionText = requireView().findViewById<TuxTextView>(R.id.cxt)?.apply {
            setMinTextSize(10f)
        }

        // The close and action views use the same dispatcher type and differ only in the integer
        // passed with this fragment.
        closeButton?.setClickListener(ClickDispatcher4(this, 4))
        actionView?.setClickListener(ClickDispatcher4(this, 5))
        val boldTypeface = TypefaceFactory.createTypeface(0f, 800, 36f, 0f, 36f)
        titleText?.let {
            TuxTextView.applyTypeface(it, 36f, 43, boldTypeface, 0f)
        }

        // Each permission property gets its own callback object bound to this fragment,
        // distinguished by its integer argument.
        observe(stateHolder().selectLive(CameraPermissionProperty), AwS583S0100000_21(this, 249))
        observe(stateHolder().selectLive(AudioPermissionProperty), AwS583S0100000_21(this, 250))
    }
}
