/*
 * Builds a publish-option row: a full-width FrameLayout holding a hidden background view under a
 * cell with a text-input accessory, wrapped in AccessoryViewHolder. bindViewHolder binds the
 * shared cell states through OptionStateBinder, then starts the holder's highlight animation on
 * highlight events.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class AccessoryOptionFactory : PublishOptionViewFactory() {

    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        val layout = FrameLayout(context)
        layout.id = R.id.quj

        ViewUtils5.setLayoutParams(layout, ViewGroup.LayoutParams(-1, -2))
        val view = View(context)
        view.id = R.id.quk

        val from = Attributes.resolveColor(R.attr.zi, context)
        if (from != null) {
            view.setBackgroundColor(from)
        }
        // 8 is View.GONE, so the background layer starts hidden and takes no space; its color is
        // set only when resolveColor finds one.
        ViewUtils5.setVisibility(8, view)


        layout.addView(view, ViewGroup.LayoutParams(-1, -1))

        val cover = CellView(context)
        cover.id = R.id.qul
        cover.setAccessory(TextInput(context, null))
        val dimensionPixelSize =
            context.resources.getDimensionPixelSize(R.dimen.ace)
        // The cell gets a fixed height from a dimension resource, while the background view
        // matches the whole frame.
        layout.addView(cover, ViewGroup.LayoutParams(-1, dimensionPixelSize))

        return AccessoryViewHolder(layout)
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        val castHolder = holder as AccessoryViewHolder
        val castExtra = extra as DisclosureCellPublishOptionActions

        OptionStateBinder.bindCommonStates(this, castHolder, item, state, castExtra)

        val startHighlight: (Any) -> Unit = {
            castHolder.startHighlightAnimation()
        }
        // Only non-null events start the animation.
        observe(state.selectLive(HighlightViewAnimationEventProperty), castHolder, Lifecycle.State.STARTED) {
            if (it != null) startHighlight(it)
        }
    }
}
