/*
 * A four-argument function object that dispatches on `tag`. Tags 0 and 1 render one gift row at a
 * given index via `GiftSelectComposables`, as an option item or a list item. Tag 2 clears a
 * dialog's dismiss listener and forwards the call. The constructor decides what `primary` and
 * `secondary` hold: view model and state holder for tags 0 and 1, dialog holder and callback for
 * tag 2. Both render routines follow the same composer protocol: fold the index's change state
 * into the `changed` flags, skip when allowed, and otherwise read UI state, build or reuse a
 * remembered click lambda inside a replace group, then emit the item.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.onlygiftselect.MatchOnlyGiftViewModel
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

open class GiftListContent : LambdaBase, FourArgFunction {
    val tag: Int
    var primary: Any?
    var secondary: Any?

    constructor(state: UiStateHolder, model: MatchOnlyGiftViewModel, tag: Int) : super(4) {
        // The parameters are taken in the order state, model, but stored swapped: `primary` is the
        // model and `secondary` the state holder, as the render routines expect.
        this.tag = tag
        this.primary = model
        this.secondary = state
    }

    constructor(dialogHolder: GiftDialogHolder, callback: FourArgFunction, tag: Int) : super(4) {
        this.tag = tag
        this.primary = dialogHolder
        this.secondary = callback
    }

    /**
     * Any tag other than 0, 1 or 2 returns null.
     */
    final override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (tag) {
            0 -> showGiftOptionItem(this, p1, p2, p3, p4)
            1 -> showGiftListItem(this, p1, p2, p3, p4)
            2 -> dismissAndForward(this, p1, p2, p3, p4)
            else -> null
        }
    }
}

fun showGiftOptionItem(content: GiftListContent, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    // `p1` is ignored, `p2` is the row index, `p3` the composer and `p4` the incoming change
    // bitmask.
    val index = (p2 as Number).toInt()
    val composer = p3 as UiComposer
    var changed = (p4 as Number).toInt()
    // When the two index bits (0x30) are both clear, the composer decides: 32 marks the index as
    // changed and 16 as unchanged. For example, `changed` 0 with the same index becomes 16.
    if ((changed and 0x30) == 0) {
        changed = changed or (if (composer.changed(index)) 32 else 16)
    }
    // 参数未变化时跳过重组
    if ((changed and 0x91) == 144 && composer.isSkipping()) {
        // The mask requires bits 0x80 and 0x10 set and 0x01 clear. For example, `p4` 128 with an
        // unchanged index gives 144, so the row is skipped if the composer allows it.
        composer.skipToGroupEnd()
    } else {
        // The state is read here for the gift and again below for the selected id. A missing icon
        // yields an empty URL list and a missing name yields "".
        val modeItem: GiftMode = ListProtector.get(GiftSelectComposables.readUiState(content.secondary as UiStateHolder).gifts, index)
        val images = modeItem.giftIconImage?.getUrls() ?: emptyList()
        val giftName = modeItem.giftName ?: ""
        val giftPrice = modeItem.giftPrice
        val selectedGiftId = GiftSelectComposables.readUiState(content.secondary as UiStateHolder).selectedGiftId
        val giftId = modeItem.giftId
        val displayState = selectedGiftId == giftId
        composer.startReplaceGroup(-1633490746)
        // A new click lambda capturing `index` and `model` is built when the model instance
        // changed, when the index bit says changed (32), or on first composition (the EMPTY
        // sentinel).
        val invalid = composer.changedInstance(content.primary as MatchOnlyGiftViewModel) or ((changed and 0x70) == 32)
        val model = content.primary as MatchOnlyGiftViewModel
        // 复用缓存的点击回调
        var remembered = composer.rememberedValue()
        if (invalid || remembered === UiComposerCompanion.EMPTY) {
            remembered = { model.onGiftSelected(index) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        // Must pair with `startReplaceGroup` before the item is emitted, so the remembered slot
        // stays inside its own group.
        composer.endReplaceGroup()
        GiftSelectComposables.GiftOptionItem(images, giftName, giftPrice, displayState, onClick, composer, 0, 0)
    }
    return Unit
}

fun showGiftListItem(content: GiftListContent, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val index = (p2 as Number).toInt()
    val composer = p3 as UiComposer
    var changed = (p4 as Number).toInt()
    if ((changed and 0x30) == 0) {
        changed = changed or (if (composer.changed(index)) 32 else 16)
    }
    // 参数未变化时跳过重组
    if ((changed and 0x91) == 144 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modeItem: GiftMode = ListProtector.get(GiftSelectComposables.readUiState(content.secondary as UiStateHolder).gifts, index)
        val images = modeItem.giftIconImage?.getUrls() ?: emptyList()
        val giftId = modeItem.giftId
        var tagText = ""
        // A gift id of 0 uses fixed string resources for title and subtitle and hides the score.
        // Any other id formats the gift name into the strings and shows the score.
        val titleText = if (giftId == 0L) FrameworkContext.getStringResource(R.string.ovl) else FrameworkContext.getStringFormatted(R.string.ovg, modeItem.giftName ?: "")
        val subTitleText = if (modeItem.giftId == 0L) FrameworkContext.getStringResource(R.string.ovm) else FrameworkContext.getStringFormatted(R.string.ovn, modeItem.giftName ?: "")
        val score = modeItem.giftPrice
        val isShowScore = modeItem.giftId != 0L
        val labelText = modeItem.labelText
        // The tag stays "" when the gift has no label text.
        if (labelText != null) {
            tagText = labelText
        }
        val displayState = GiftSelectComposables.readUiState(content.secondary as UiStateHolder).selectedGiftId == modeItem.giftId
        // Uses the same group key and remember logic as the option item; see the comment in
        // `showGiftOptionItem`.
        composer.startReplaceGroup(-1633490746)
        val invalid = ((changed and 0x70) == 32) or composer.changedInstance(content.primary as MatchOnlyGiftViewModel)
        val model = content.primary as MatchOnlyGiftViewModel
        // 复用缓存的点击回调
        var remembered = composer.rememberedValue()
        if (invalid || remembered === UiComposerCompanion.EMPTY) {
            remembered = { model.onGiftSelected(index) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        GiftSelectComposables.GiftListItem(
            images,
            titleText,
            subTitleText,
            score,
            isShowScore,
            tagText,
            displayState,
            onClick,
            composer,
            0,
            0
        )
    }
    return Unit
}

fun dismissAndForward(content: GiftListContent, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    // Only `p2` and `p4` are cast to `Boolean`; `p1` and `p3` pass through unchanged.
    val first = p2 as Boolean
    val second = p4 as Boolean
    val fragment = (content.primary as GiftDialogHolder).dialogFragment
    // The listener is cleared before forwarding, so a later dismiss of this fragment no longer
    // calls it. A null fragment skips this step, but the callback is still invoked.
    fragment?.setOnDismissListener(null)
    (content.secondary as FourArgFunction).invoke(p1, first, p3, second)
    return Unit
}
