/*
 * Handles a click on a gift guide bubble. For a GiftGuideMessage it first reports the click to the
 * widget and to GiftGuideTracker. It then routes by the BubbleConfig2: a positive preselected gift
 * id or match item id becomes a GiftPanelState2 posted as SendGiftEvent. Otherwise a non-blank
 * click schema goes to the action handler service. The dialog's onClick callback runs last, and
 * any exception along the way goes to ViewUtils5.reportError instead of reaching the view.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.GuideTarget;
import com.bytedance.android.livesdk.model.message.StyleDictateParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class GiftGuideClickListener implements View.OnClickListener {
    public final BaseMessage2 message;
    public final GiftGuideWidget2 presenter;
    public final StyleDictateParams styleParams;
    public final BubbleConfig2 info;
    public final WeakReference<Context> contextRef;
    public final DialogCallbacks2 callbacks;

    public GiftGuideClickListener(BaseMessage2 message, GiftGuideWidget2 presenter, StyleDictateParams styleParams, BubbleConfig2 info, WeakReference<Context> contextRef, DialogCallbacks2 callbacks) {
        this.message = message;
        this.presenter = presenter;
        this.styleParams = styleParams;
        this.info = info;
        this.contextRef = contextRef;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View v) {
        try {
            BaseMessage2 message = this.message;
            // Other message kinds skip reporting and tracking but still get the routing and
            // callback below.
            if (message instanceof GiftGuideMessage) {
                GiftGuideWidget2 widget = presenter;
                String type = ((GiftGuideMessage) message).guideType;
                String giftId = String.valueOf(((GiftGuideMessage) message).giftId);
                GuideTarget target = ((GiftGuideMessage) message).guideTarget;
                // String.valueOf receives a Long here, so a missing target reports the text "null"
                // and target id 42 reports "42".
                String targetIdStr = String.valueOf(target != null ? Long.valueOf(target.targetId) : null);
                widget.reportGiftGuide(0x2, type, giftId, targetIdStr);
                GiftGuideTracker.trackGuideClick(this.styleParams.preselectedGiftId, this.styleParams.businessType, 0, null);
            }

            // Open the gift panel on a preselected gift or match item, else follow the click schema.
            BubbleConfig2 config = info;
            // Branches are checked in order, so a gift id above 0 wins even when a match item id
            // is also set. Ids of 0 or below fall through. Example: gift id 0 with match id 7
            // opens the panel on match item 7.
            long id = config.preselectedGiftId;
            if (id > 0) {
                presenter.getClass();
                // Panel state with no user, carrying the preselected gift id in its roomId field.
                GiftPanelState2 state = new GiftPanelState2((User) null);
                state.source = "icon";
                state.requestKey = SystemClock.uptimeMillis();
                state.roomId = id;
                DataChannel channel = presenter.dataChannel;
                // Without a data channel the request is dropped, but the dialog callback below
                // still runs.
                if (channel != null) {
                    Class channelClass = SendGiftEvent.class;
                    channel.post(channelClass, state);
                }
            } else {
                long matchId = config.preselectedMatchItemId;
                if (matchId > 0) {
                    GiftGuideWidget2 widget = presenter;
                    int matchType = config.preselectedMatchItemType;
                    widget.getClass();
                    GiftPanelState2 state = new GiftPanelState2((User) null);
                    state.source = "icon";
                    state.requestKey = SystemClock.uptimeMillis();
                    state.loadResult = new AnchorMatchItem(matchType, matchId, true);
                    DataChannel channel = widget.dataChannel;
                    if (channel != null) {
                        Class channelClass = SendGiftEvent.class;
                        channel.post(channelClass, state);
                    }
                } else if (contextRef.get() != null) {
                    String schema = info.onclickSchema;
                    if (schema != null && !StringsKt.isBlank(schema)) {
                        IActionHandlerService actionHandler = ServiceLocator26.getService(IActionHandlerService.class);
                        actionHandler.handle(contextRef.get(), info.onclickSchema);
                    }
                }
            }

            DialogCallbacks2 dialogCallbacks = callbacks;
            // Runs after whichever branch was taken, even when nothing was posted or opened; an
            // exception earlier skips it.
            if (dialogCallbacks != null) {
                Function0<Unit> clickCallback = dialogCallbacks.getOnClick();
                if (clickCallback != null) {
                    clickCallback.invoke();
                }
            }
        } catch (Exception e) {
            ViewUtils5.reportError(e);
        }
    }
}
