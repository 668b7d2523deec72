/*
 * Relays events from an add-block-keyword sheet back to that sheet. It opens the configured block
 * URL through the action handler service, and it rebuilds the title bar's end button when the
 * similar-word toggle changes. It also publishes a newly added word on the sheet's data channel,
 * then dismisses the sheet. Every method acts on the one sheet given to the constructor and reads
 * or writes its fields directly.
 */
package app.ui;

import Y.ACListenerS70S0110000_6;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.broadcast.api.LiveCommentAddBlockWord;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.bytedance.android.livesdk.adminsetting.LiveCommentAddBlockKeywordsOptFragmentSheet;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentBlockUrlSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BlockKeywordSheetCallback implements BlockKeywordSheetListener {
    public final LiveCommentAddBlockKeywordsOptFragmentSheet sheet;

    @Override
    public final void openBlockUrl() {
        // The service is fetched before the context check, and the URL is the setting's value at
        // click time.
        IActionHandlerService service = LiveServiceManager.getService(IActionHandlerService.class);
        Context context = this.sheet.getContext();
        // A sheet with no context, as when it is not attached, opens nothing.
        if (context == null) {
            return;
        }
        service.handle(context, LiveCommentBlockUrlSetting.INSTANCE.getValue());
    }

    // Rebuilds the end button only when the similar-word toggle actually changes.
    @Override
    public final void onSimilarToggled(boolean z) {
        LiveCommentAddBlockKeywordsOptFragmentSheet liveCommentAddBlockKeywordsOptFragmentSheet = this.sheet;
        if (liveCommentAddBlockKeywordsOptFragmentSheet.similarEnabled != z) {
            // The flag is stored before the button is rebuilt, so any read of it during the
            // rebuild sees the new value.
            liveCommentAddBlockKeywordsOptFragmentSheet.similarEnabled = z;
            SheetTitleBar titleBar = liveCommentAddBlockKeywordsOptFragmentSheet.titleBar;
            EndTextButtonConfig buttonConfig = new EndTextButtonConfig();
            buttonConfig.text = this.sheet.getEndButtonText();
            // The new listener captures the sheet and the new toggle value, replacing the previous
            // button config.
            buttonConfig.clickListener = new ACListenerS70S0110000_6(this.sheet, z, 6);
            titleBar.setEndTextButton(buttonConfig);
        }
    }

    @Override
    public final void onWordAdded(BlockWord blockWord) {
        // With no data channel found, the word is not published, but the sheet is still dismissed.
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(this.sheet);
        if (dataChannel != null) {
            dataChannel.put(LiveCommentAddBlockWord.class, blockWord);
        }
        this.sheet.sheetHost.dismiss();
    }

    public BlockKeywordSheetCallback(LiveCommentAddBlockKeywordsOptFragmentSheet liveCommentAddBlockKeywordsOptFragmentSheet) {
        this.sheet = liveCommentAddBlockKeywordsOptFragmentSheet;
    }
}
