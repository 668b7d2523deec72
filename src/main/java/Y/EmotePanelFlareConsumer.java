/*
 * Bundles three unrelated callbacks into one Consumer2, and the index fixed at construction picks
 * which one runs. The three capture fields hold objects that the chosen callback casts to the
 * types it expects, so the order of captures at the creation site must match the index. Index 0
 * sends a fans-club sticker event on a data channel, index 1 shows a gift-unlock guide bubble, and
 * index 2 builds and shows an error dialog that cannot be cancelled. Each callback wraps its work
 * in TraceLogger begin and end calls with the same label.
 */
package Y;

import app.ui.BubbleBuilder;
import app.ui.BoostBlockReason;
import app.ui.TrafficToolHolder;
import app.ui.FlareTierItem;
import app.ui.GuideTipState;
import app.ui.AlertDialogBuilder;
import app.ui.GuideManager;
import app.ui.DisplayUtils3;
import app.ui.FansClubEmotePresenter;
import app.ui.CommentData;
import app.ui.GiftUnlockBubbleParams;
import app.ui.GiftGuideWidget2;
import app.ui.MessageContext3;
import app.ui.ImageLoader9;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.ViewUtils5;
import app.ui.TraceLogger;
import app.ui.Consumer2;

import android.graphics.drawable.Drawable;

import com.bytedance.android.live.UserWannaSendMessageEvent;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public class EmotePanelFlareConsumer implements Consumer2 {
    /**
     * Untyped captures whose meaning depends on index: for 0 they are the presenter, message
     * context and emote model; for 1 the bubble builder, unlock params and gift guide widget; for
     * 2 the tier item, block reason and traffic tool holder.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    // Selects which of the callbacks below accept() runs.
    public final int index;

    public EmotePanelFlareConsumer(Object capture0, Object capture1, Object capture2, int index) {
        this.index = index;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * The item argument is not read, and the event carries the captured emote model instead. If
     * the message context has no data channel, nothing is dispatched, but the trace is still
     * closed.
     */
    public static final void showEmotePanel(EmotePanelFlareConsumer efc, Object item) {
        TraceLogger.begin("FansClubEmotePresenter@7db8.showEmotePanel$1");
        FansClubEmotePresenter fcePresenter = (FansClubEmotePresenter)efc.capture0;
        MessageContext3 messageContext = (MessageContext3)efc.capture1;
        EmoteModel emoteModel = (EmoteModel)efc.capture2;

        // The constructor arguments are passed as they stand. The emote model is attached
        // afterwards, so listeners of UserWannaSendMessageEvent receive it with the event.
        CommentData sendEvent = new CommentData(4, "fans_sticker", "fans_club_sticker", false);
        sendEvent.emoteModel = emoteModel;
        DataChannel dataChannel = messageContext.dataChannel;
        if (dataChannel != null) {
            dataChannel.dispatchEvent(UserWannaSendMessageEvent.class, sendEvent);
        }

        TraceLogger.end("FansClubEmotePresenter@7db8.showEmotePanel$1");
    }

    /**
     * Ignores item. It hands the shared GuideManager a new GuideTipState wrapping the captured
     * builder, together with the unlock data from capture1 and the data channel of capture2.
     */
    public static final void onGiftUnlock(EmotePanelFlareConsumer efc, Object item) {
        TraceLogger.begin("ToolbarGiftBehavior@a3b.mGiftUnlockConsumer$1$2");

        GuideManager guideManager = GuideManager.INSTANCE;
        BubbleBuilder bubbleBuilder = (BubbleBuilder)efc.capture0;
        guideManager.showGuide(new GuideTipState(bubbleBuilder), ((GiftUnlockBubbleParams)efc.capture1).unlockData, ((GiftGuideWidget2)efc.capture2).dataChannel);

        TraceLogger.end("ToolbarGiftBehavior@a3b.mGiftUnlockConsumer$1$2");
    }

    /**
     * The item is an optional Drawable used as the dialog icon. When it is null, a named drawable
     * is loaded with the tier item's context instead.
     */
    public static final void showFlareErrorDialog(EmotePanelFlareConsumer efc, Object item) {
        String errorMsg;
        TraceLogger.begin("LiveCenterPropsCard@c17f.showFlareErrorDialog$2");
        Drawable caption = (Drawable)item;

        FlareTierItem flareCenterItem = (FlareTierItem)efc.capture0;
        BoostBlockReason flareError = (BoostBlockReason)efc.capture1;
        // The message is looked up by block reason in the tier item's map. A missing entry gives
        // null, and the code then falls back to the string resource kk0.
        String errorMsgOrigin = flareCenterItem.errorMessages.get(flareError);

        if (errorMsgOrigin == null) {
            String longText = DisplayUtils3.getString(R.string.kk0);
            errorMsg = longText;
        } else {
            errorMsg = errorMsgOrigin;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(((TrafficToolHolder)efc.capture2).rootView.getContext());
        // Both flags are cleared, so the dialog is neither cancelable nor closed by a touch
        // outside it.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.setTitle(R.string.kk7);
        builder.setIcon(caption == null ? ImageLoader9.getDrawable("tiktok_live_broadcast_demand_2", ((FlareTierItem)efc.capture0).getContext()) : caption);
        // The icon size is fixed at 69 by 65 dp, converted to pixels and rounded to whole values.
        builder.iconWidth = DimensionUtils2.round(DpConverter2.dpToPx(69));
        builder.iconHeight = DimensionUtils2.round(DpConverter2.dpToPx(65));
        builder.setMessage(errorMsg);
        // The positive button's listener receives the holder, the tier item and selector 5.
        builder.setPositiveButton(R.string.kjw, new LiveDialogActionListener((TrafficToolHolder)efc.capture2, (FlareTierItem)efc.capture0, 5));
        ViewUtils5.showDialog(builder.build());

        TraceLogger.end("LiveCenterPropsCard@c17f.showFlareErrorDialog$2");
    }

    @Override
    public final void accept(Object item) {
        // An index other than 0, 1 or 2 matches no case, so accept then does nothing.
        switch (index) {
            case 0:
                EmotePanelFlareConsumer.showEmotePanel(this, item);
                break;
            case 1:
                EmotePanelFlareConsumer.onGiftUnlock(this, item);
                break;
            case 2:
                EmotePanelFlareConsumer.showFlareErrorDialog(this, item);
                break;
        }

    }
}
