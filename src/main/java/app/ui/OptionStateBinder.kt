/*
 * Binds the properties these option cells share (name, enabled state, disclosure, field text and
 * hint, icons, tint, info label and key) from a StateHolder to an OptionCellViewHolder through the
 * given factory's observers, then wires the toggle handlers. The accessory and layout factories
 * call it before they add their own observers.
 */
package app.ui

import androidx.lifecycle.Lifecycle

/**
 * 通用状态绑定助手
 */
object OptionStateBinder {
    /**
     * 绑定通用状态
     */
    fun bindCommonStates(
        factory: PublishOptionViewFactory,
        holder: OptionCellViewHolder,
        item: PublishOptionItemData,
        state: StateHolder,
        actions: CellPublishOptionActions,
    ) {
        factory.observe(state.selectLive(NameProperty), holder, Lifecycle.State.STARTED) {
            holder.name = it
        }
        factory.observe(
            state.selectLive(EnabledPropertyRef),
            holder,
            Lifecycle.State.STARTED,
        ) {
            holder.cell.isEnabled = it
        }
        factory.observe(state.selectLive(DisclosureProperty), holder, Lifecycle.State.STARTED) {
            holder.disclosure = it
        }
        factory.observe(state.selectLive(FieldTextProperty), holder, Lifecycle.State.STARTED) {
            holder.fieldText = it
        }
        // Field hint, post icon and info key go through observeLiveStateOnce; the rest use the
        // STARTED-bound observe.
        PublishOptionViewFactory.observeLiveStateOnce(factory, state.selectLive(FieldHintProperty), holder) {
            holder.fieldHint = it
        }
        factory.observe(state.selectLive(IconProperty), holder, Lifecycle.State.STARTED) {
            holder.icon = it
        }
        PublishOptionViewFactory.observeLiveStateOnce(factory, state.selectLive(PostIconProperty), holder) {
            holder.postIcon = it
        }
        factory.observe(state.selectLive(IconTintColorProperty), holder, Lifecycle.State.STARTED) {
            holder.iconTintColor = it
        }
        factory.observe(state.selectLive(InfoLabelProperty), holder, Lifecycle.State.STARTED) {
            holder.setInfoLabel(it)
        }
        PublishOptionViewFactory.observeLiveStateOnce(factory, state.selectLive(InfoKeyProperty), holder) {
            holder.infoKey = it
        }
        val reportClick = {
            item.reportClick()
        }
        // With no onCheckedChange callback, neither handler is set. The intercepting toggle passes
        // the negation of the current checked state, while the click action passes the value it
        // receives; for example, intercepting a checked cell calls onCheckedChange(false).
        actions.onCheckedChange?.let { onCheckedChange ->
            holder.cell.setInterceptToggleListener {
                reportClick()
                onCheckedChange(!holder.cell.isChecked)
            }
            holder.cell.setOnClickAction { isChecked: Boolean ->
                reportClick()
                onCheckedChange(isChecked)
            }
        }
    }
}
