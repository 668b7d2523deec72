/*
 * Inflates a publish-option row from a layout resource, pads it, and binds the shared cell states
 * plus layout content, icon background, icon tint and hint text. The holder must be a
 * LayoutViewHolder and extra a DisclosureCellPublishOptionActions, or the casts in bindViewHolder
 * throw.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class LayoutOptionFactory : PublishOptionViewFactory() {

    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        val inflater = ViewUtils5.layoutInflaterOf(context)
        val s = LayoutViewHolder(
            ViewUtils5.inflate(
                inflater,
                R.layout.dai,
                parent,
                false,
            ),
        )
        // Both paddings are given in dp and turned into whole pixels before applyInsets receives
        // them as horizontal, then vertical, values.
        val horizontalPaddingPx = PxRounding.round(DpConverter2.toPx(28))
        val verticalPaddingPx = PxRounding.round(DpConverter2.toPx(20))
        s.root.applyInsets(horizontalPaddingPx, verticalPaddingPx)
        return s
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        val castHolder = holder as LayoutViewHolder
        val castExtra = extra as DisclosureCellPublishOptionActions
        // The shared states are bound first; the observers below add the layout-specific ones.
        OptionStateBinder.bindCommonStates(this, castHolder, item, state, castExtra)
        observe(state.selectLive(LayoutContentProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.root.setContent(it)
        }
        observe(state.selectLive(IconBackgroundProperty), castHolder, Lifecycle.State.STARTED) { value ->
            castHolder.setIconBackground(value)
        }
        observe(state.selectLive(IconTintProperty), castHolder, Lifecycle.State.STARTED) { value ->
            castHolder.setIconTint(value)
        }
        val showHintText: (CharSequence) -> Unit = { text ->
            castHolder.setHintText(text)
        }
        // Only non-null values reach the holder.
        observe(state.selectLive(HintTextProperty), castHolder, Lifecycle.State.STARTED) { text ->
            if (text != null) showHintText(text)
        }
    }
}
