/*
 * Builds the anchor's text-header creation sheet: it takes the rich-text style from the record, or
 * else a default built from the first listed font, stores that style in the view model, and then
 * constructs the fragment with the record id and the given callbacks.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderCreationSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

object AnchorTextHeaderFragmentFactory {

    fun create(
        dataChannel: DataChannel,
        viewModel: AnchorTextHeaderViewModel?,
        isPreEdit: Boolean,
        recordInfo: TextHeaderRecordInfo? = null,
        tone: String = "",
        isTextHeader: Boolean = true,
        actionType: Int = 0,
        onSwitchAction: ((Int) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onDismissByClick: (() -> Unit)? = null,
    ): AnchorTextHeaderCreationSheetFragment {
        var styleData = recordInfo?.richTextStyle
        if (styleData == null) {
            // Fall back to a default style using the first available font
            val font = viewModel?.fontStyleList?.value?.firstOrNull()?.effect?.resourceId ?: ""
            // With a null view model or an empty font list, the default style gets an empty font
            // resource id.
            styleData = TextHeaderRichTextStyle(fontResourceId = font)
        }
        // The style is passed to the fragment only through the view model, so with a null view
        // model the chosen style is dropped.
        viewModel?.styleData?.value = styleData
        // With no record, the fragment gets record id 0.
        val recordId = recordInfo?.recordId ?: 0L

        return AnchorTextHeaderCreationSheetFragment(
            dataChannel,
            viewModel,
            isPreEdit,
            recordId,
            tone,
            isTextHeader,
            actionType,
            onSwitchAction,
            onDismiss,
            onDismissByClick
        )
    }
}
