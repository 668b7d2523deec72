/*
 * Builds and binds a publish-option row whose cell carries a switch accessory, wrapped in
 * SwitchCellViewHolder. bindViewHolder expects that holder and SwitcherCellPublishOptionActions as
 * extra. It observes the switch-specific name, enabled, disclosure, text, icon and info
 * properties, then attaches the intercept-toggle, click and checked-change handlers. forceLayout
 * reaches the CheckCell inside the holder and changes a private flag on a target view while the
 * item view is not yet laid out.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class CheckableOptionFactory : PublishOptionViewFactory() {

    // While the cell's item view has not been laid out, sets bit 0x4 of View.mPrivateFlags3
    // on the target view found for it; any failure is ignored.
    override fun forceLayout(holder: DelegateViewHolder2) {
        // The chained casts assume the holder is a CellViewHolder whose cell is a CheckCell;
        // anything else throws here, before the try block.
        val itemView = ((holder as CellViewHolder).cell as CheckCell).cellView.itemView
        if (!itemView.isLaidOut) {
            try {
                val target = ViewTreeSearch.findPossibleForceLayoutTargetView(itemView)
                if (target != null) {
                    // mPrivateFlags3 is a private View field reached by reflection; the read, the
                    // OR with 0x4 and the write leave every other bit of it unchanged.
                    val field = View::class.java.getDeclaredField("mPrivateFlags3")
                    field.isAccessible = true
                    field.set(
                        target,
                        field.get(target) as Int or 0x00000004
                    )
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        val layout = FrameLayout(context)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the frame fills the parent's width and
        // wraps the cell's height.
        ViewUtils5.setLayoutParams(layout, ViewGroup.LayoutParams(-1, -2))
        val cover = CellView(context)
        cover.id = R.id.w8x
        cover.setAccessory(SwitchAccessoryBuilder(context))
        layout.addView(cover, ViewGroup.LayoutParams(-1, -2))
        return SwitchCellViewHolder(layout)
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        val castHolder = holder as SwitchCellViewHolder
        val castExtra = extra as SwitcherCellPublishOptionActions

        // 绑定特有状态
        observe(state.selectLive(SwitchNameProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.name = it
        }
        observe(state.selectLive(ChecklistEnabledPropertyRef), castHolder, Lifecycle.State.STARTED) {
            castHolder.cell.isEnabled = it
        }
        observe(state.selectLive(SwitchDisclosureProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.disclosure = it
        }
        observe(state.selectLive(SwitchFieldTextProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.fieldText = it
        }
        // Hint, icon and info key are bound through observeLiveStateOnce rather than the
        // lifecycle-bound observe used for the other properties.
        PublishOptionViewFactory.observeLiveStateOnce(this, state.selectLive(SwitchFieldHintProperty), castHolder) {
            castHolder.fieldHint = it
        }
        PublishOptionViewFactory.observeLiveStateOnce(this, state.selectLive(SwitchIconProperty), castHolder) {
            castHolder.icon = it
        }
        observe(state.selectLive(SwitchIconTintColorProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconTintColor = it
        }
        observe(state.selectLive(SwitchInfoLabelProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.setInfoLabel(it)
        }
        PublishOptionViewFactory.observeLiveStateOnce(this, state.selectLive(SwitchInfoKeyProperty), castHolder) {
            castHolder.infoKey = it
        }
        // Each handler below reports the click on the item before it runs the action's own
        // callback.
        val reportClick = {
            item.reportClick()
        }

        with(castHolder.cell) {

            // When a callback in the actions is null, the let yields null and the cell setter
            // receives null, so no wrapper is installed for it.
            setInterceptToggleListener(
                castExtra.onCheckedChangeEnabled?.let { interceptor ->
                    {
                        reportClick()
                        interceptor()
                    }
                },
            )

            setOnClickAction(
                castExtra.onClickAction?.let { onClick ->
                    {
                        reportClick()
                        onClick()
                    }
                },
            )

            setOnCheckedChangeListener(
                castExtra.onCheckedChangeListener?.let { listener ->
                    val onCheckedChanged: (CompoundButton, Boolean) -> Unit = { button, isChecked ->
                        reportClick()
                        listener.onCheckedChanged(button, isChecked)
                    }
                    PublishToggleListener(onCheckedChanged)
                },
            )
        }
    }
}
