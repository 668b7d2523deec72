/*
 * Reacts to the dismissal of a sticker sheet for a SetSticker. It first passes the dialog's sheet
 * state and the captured values to StickerSheetHelper.handleDismiss, together with the literal
 * aimoji tag. Then, depending on the state, it either enters the social avatar creation flow or
 * posts a UseStickerSetEvent. storyId and position are used only by the creation flow and are
 * never passed to handleDismiss.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AimojiSheetDismissListener2 implements DialogInterface.OnDismissListener {
    public final String stickerId;
    public final String enterFrom;
    public final String sourceId;
    public final Map<String, String> extraParams;
    public final Function0<Unit> onAction;
    public final SetSticker sticker;
    public final View view;
    public final Function0<Unit> onClose;
    public final String extraId;
    public final String storyId;
    public final Integer position;

    /**
     * Arguments are stored by position: s to stickerId, s1 to enterFrom, s2 to sourceId, s3 to
     * extraId, s4 to storyId, and integer to position.
     */
    public AimojiSheetDismissListener2(String s, String s1, String s2, Map map, Function0 function, SetSticker sticker, View view, Function0 function1, String s3, String s4, Integer integer) {
        this.stickerId = s;
        this.enterFrom = s1;
        this.sourceId = s2;
        this.extraParams = map;
        this.onAction = function;
        this.sticker = sticker;
        this.view = view;
        this.onClose = function1;
        this.extraId = s3;
        this.storyId = s4;
        this.position = integer;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        StickerSheetHelper helper = StickerSheetHelper.INSTANCE;
        String pageId = TuxSheet._pnsPageId;

        // The sheet state is read from the dialog at dismiss time. handleDismiss receives it with
        // the captured fields in a fixed positional order, with the literal aimoji in the slot
        // right after sourceId.
        SheetState8 sheetState = SheetHelper.getDismissCallback(di);
        String localStickerId = stickerId;
        String localEnterFrom = enterFrom;
        String localSourceId = sourceId;
        Map<String, String> localExtraParams = extraParams;
        Function0<Unit> localOnAction = onAction;
        SetSticker localSticker = sticker;
        View localView = view;
        Function0<Unit> localOnClose = onClose;
        String localExtraId = extraId;
        helper.getClass();
        StickerSheetHelper.handleDismiss(sheetState, localStickerId, localEnterFrom, localSourceId, "aimoji", localExtraParams, localOnAction, localSticker, localView, localOnClose, localExtraId);

        // The state is fetched from the dialog again after handleDismiss instead of reusing
        // sheetState. For any state other than the two checked below, nothing more happens.
        SheetState8 currentState = SheetHelper.getDismissCallback(di);
        if (currentState instanceof CreateAimojiAction2) {
            // The creation flow is entered with sticker_pop_up as the entrance and with this
            // listener's storyId and position. The other arguments are nulls, false flags and a
            // fixed trailing constant.
            EnterSocialAvatarCreationFlowParam flowParam = new EnterSocialAvatarCreationFlowParam(null, "sticker_pop_up", storyId, position, null, false, false, null, 497);
            IMStickerApi.instance.getImService().getImSocialAvatarService().getSocialAvatarFlow().enterFlow(flowParam);
        } else if (currentState instanceof ViewAimojiAction) {
            // For the view-aimoji state, a set info is built with SubscriptionStatus.UNKNOWN, the
            // integer 10 and sticker_pop_up in two string slots, and all other slots null. It is
            // then wrapped in a UseStickerSetEvent and posted through EventBus2.
            StickerSetInfo stickerSetInfo = new StickerSetInfo(null, null, null, null, Integer.valueOf(10), null, null, null, null, null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, "sticker_pop_up", "sticker_pop_up", null);
            UseStickerSetEvent useStickerSetEvent = new UseStickerSetEvent(stickerSetInfo);
            EventBus2.post(useStickerSetEvent);
        }
    }
}
