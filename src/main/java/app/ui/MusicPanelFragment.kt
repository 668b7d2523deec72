/*
 * Shows a titled music panel under the status bar, with a close icon. After the view is created,
 * the header is padded down by the status bar height. Title, subtitle and subtitle visibility are
 * then observed from the state holder. The close icon gets its click listener last. The views
 * behind the three lazy fields are resolved only on first access.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import Y.ACListenerS134S0100000_15
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34

class MusicPanelFragment : BaseFragment2<TitleStates, TitleActions>() {
    val closeIconView = LazyFactory2.lazy(AwS561S0100000_34(this, 167))
    val firstLazyView = LazyFactory2.lazy(AwS561S0100000_34(this, 169))
    val thirdLazyView = LazyFactory2.lazy(AwS561S0100000_34(this, 168))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding is applied only when the header view exists in the inflated layout. It keeps
        // the header's content from sitting under the status bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(getSceneContext())
        val headerView: View? = findViewById(R.id.xdm)
        if (headerView != null) {
            headerView.setPadding(0, statusBarHeight, 0, 0)
        }
        // Each property is collected only while the lifecycle is at least STARTED, so updates stop
        // while the fragment is in the background.
        collectState(getStateHolder(), TitleContentProperty.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 108))
        collectState(getStateHolder(), SubtitleContentProperty.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 109))
        collectState(getStateHolder(), ShowSubtitleProperty.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 110))
        // Reading closeIconView.value resolves the lazy view here, so the view hierarchy must
        // already exist at this point.
        ViewUtils5.setClickListener(closeIconView.value as TuxIconView, ACListenerS134S0100000_15(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, rootView: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        // The layout is inflated with attachToRoot false, and the fragment machinery attaches the
        // returned ViewGroup itself.
        return ViewUtils5.inflate(inflater, R.layout.l0, rootView, false) as ViewGroup
    }
}
