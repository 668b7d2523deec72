/*
 * Binds the description bar shown over a feed card. createView inflates one of two layouts and
 * builds the item binders that fit it. handleVideoEvent turns a DescEventData's visible flag into
 * IN or OUT, and bind then pushes that event's data into the binders. The overlay controller calls
 * handleVideoEvent first and calls bind afterwards with the direction it got, while aweme and
 * descVisible keep what the last bind set.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class DescBottomController(val context: HostActivity) : app.ui.FeedCardBinder {

    /**
     * The view model comes from the host activity's ViewModelProvider, so the activity's
     * ViewModelStore keeps one instance per activity, and bind writes the payload and aweme into
     * it on each IN.
     */
    val viewModel by lazy {
        ViewModelProvider(context).get(DescBottomViewModel::class.java)
    }

    var descVisible = false
    var aweme: Aweme? = null
    var itemBinders = listOf<app.ui.FeedItemBinder2>()
    var view: View? = null

    override fun createView(context: HostActivity, container: ViewGroup?): View? {
        // Type 4 gets the layout with five binders. Any other type gets the other layout with only
        // the share binder, so the clear-state and bookmark loops in bind find nothing to update.
        return if (AwemeTypeChecker2.type == 4) {
            inflateView(getInflater(context), R.layout.b6i, container, false).also {
                view = it
                itemBinders = listOf(
                    app.ui.ClearStateBinder(this),
                    app.ui.BookmarkBinder(this),
                    app.ui.ShareEntryBinder(this),
                    app.ui.ArrowIconBinder(this),
                    app.ui.DuetEntryBinder(this)
                )
            }
        } else {
            inflateView(getInflater(context), R.layout.b6h, container, false).also {
                view = it
                itemBinders = listOf(
                    app.ui.ShareEntryBinder(this)
                )
            }
        }
    }

    override fun handleVideoEvent(que: app.ui.VideoEvent): EventResult {
        val data = que.data
        // Events carrying any other data give NONE, which makes the overlay controller return
        // before touching its view stack or calling bind.
        if (data !is DescEventData) {
            return EventResult.NONE
        }

        return if (data.visible) {
            EventResult.IN
        } else EventResult.OUT
    }
    
    override fun bind(que: app.ui.VideoEvent, aweme: Aweme, pushDirectionIn: Boolean, fragment: Fragment?) {
        val data = que.data
        if (data !is DescEventData) {
            return
        }

        if (pushDirectionIn) {
            this.aweme = aweme
            itemBinders.forEach {
                it.bind(aweme)
            }

            // Each filterIsInstance loop runs only for binders of that class in the list; a null
            // stateView or iconView is skipped through the safe call.
            itemBinders.filterIsInstance<app.ui.ClearStateBinder>().forEach {
                it.stateView?.updateState(data.highlighted)
            }

            itemBinders.filterIsInstance<app.ui.BookmarkBinder>().forEach {
                it.iconView?.setImageDrawable(if (data.marked) it.markedDrawable else it.unmarkedDrawable)
            }
            descVisible = true
            viewModel.descPayload = data.payload
            viewModel.aweme = aweme
        } else {
            // On OUT the binders are bound again with the aweme kept from the last IN, which is
            // still null if no IN has arrived. The view model keeps its last payload.
            descVisible = false
            itemBinders.forEach {
                it.bind(this.aweme)
            }
        }
    }

    override fun unbind() {
    }

}
