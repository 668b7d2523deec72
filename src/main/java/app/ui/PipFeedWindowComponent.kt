/*
 * Supplies a bare FrameLayout as this component's view and, on binding, attaches a
 * FeedWindowBinder built from this component to that view. The window and control overlay view
 * models are held in delegate fields.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.ss.android.ugc.aweme.pipfeed.components.single.ControlOverlayViewModel
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS557S0100000_30

class PipFeedWindowComponent : PipComponent(R.id.pxa) {
    val pipFeedWindowVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this, 1497)),
        ReflectionFactoryHolder.createKClass(PipFeedWindowVM::class.java)
    )

    val controlOverlayVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this, 1497)),
        ReflectionFactoryHolder.createKClass(ControlOverlayViewModel::class.java)
    )

    override fun createView(context: Context): View {
        return FrameLayout(context)
    }

    override fun bindView(view: View) {
        // The binder receives this component, so it can reach both public view-model holders.
        ViewUtils5.attachTarget(FeedWindowBinder(this), view)
    }
}
