/*
 * Links a gift-related dialog's lifecycle to a dismiss callback and to the gift reminder service.
 * Kind 0 pairs a GiftEventParams owner with a RedEnvelopeWidget, and kind 1 pairs a
 * SendGoodyBagInfo owner with a GoodyBagWidget; any other kind defers to the parent class. When
 * the page becomes visible, the owner's callback gets dismiss(). On destroy, the handler logs the
 * widget's data channel, calls dismiss(true), sets the reminder state to 3 and puts the service's
 * limit notification on the widget's data channel.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftLimitNotificationEvent;
import com.bytedance.android.live.gift.IGiftReminderService;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;

public class DismissHandler4 extends KitLinkedNode {
    public final int kind;
    public Object owner;
    public Object widget;

    @Override
    public final void onPageVisible(KitView kitView) {
        switch (this.kind) {
            case 0:
                // The callback is held through a java.lang.ref.Reference, so both the reference
                // and the object it points to may be null. Each is checked, and if either is null
                // the call is skipped without error.
                Reference reference = ((GiftEventParams) this.owner).callbackRef;
                if (reference != null) {
                    CoHostInviteCallback callback = (CoHostInviteCallback) reference.get();
                    if (callback != null) {
                        callback.dismiss();
                    }
                }
                return;
            case 1:
                Reference reference2 = ((SendGoodyBagInfo) this.owner).callback;
                if (reference2 != null) {
                    CoHostInviteCallback callback2 = (CoHostInviteCallback) reference2.get();
                    if (callback2 != null) {
                        callback2.dismiss();
                    }
                }
                return;
            default:
                super.onPageVisible(kitView);
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                Logger26.info("RedEnvelopeWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onRedEnvelopeDialogDismiss,datachannel==>").append(((RedEnvelopeWidget) this.widget).dataChannel)));
                Reference reference = ((GiftEventParams) this.owner).callbackRef;
                if (reference != null) {
                    CoHostInviteCallback callback = (CoHostInviteCallback) reference.get();
                    if (callback != null) {
                        callback.dismiss(true);
                    }
                }
                // The reminder update runs whether or not a callback was found. It happens before
                // the limit notification is read for publishing below.
                ServiceLocator26.getService(IGiftReminderService.class).updateReminderState(3);
                // If the widget has no data channel, nothing is published. The log line above has
                // already recorded the channel value, including a null one.
                DataChannel dataChannel = ((RedEnvelopeWidget) this.widget).dataChannel;
                if (dataChannel != null) {
                    dataChannel.put(GiftLimitNotificationEvent.class, ServiceLocator26.getService(IGiftReminderService.class).getLimitNotification());
                    return;
                }
                return;
            case 1:
                // Follows the same steps as kind 0, using the goody bag owner, its callback field
                // and the goody bag widget.
                Logger26.info("GoodyBagWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onGoodyBagDialogDismiss,datachannel==>").append(((GoodyBagWidget) this.widget).dataChannel)));
                Reference reference2 = ((SendGoodyBagInfo) this.owner).callback;
                if (reference2 != null) {
                    CoHostInviteCallback callback2 = (CoHostInviteCallback) reference2.get();
                    if (callback2 != null) {
                        callback2.dismiss(true);
                    }
                }
                ServiceLocator26.getService(IGiftReminderService.class).updateReminderState(3);
                DataChannel dataChannel2 = ((GoodyBagWidget) this.widget).dataChannel;
                if (dataChannel2 != null) {
                    dataChannel2.put(GiftLimitNotificationEvent.class, ServiceLocator26.getService(IGiftReminderService.class).getLimitNotification());
                    return;
                }
                return;
            default:
                super.onDestroy();
                return;
        }
    }

    /**
     * The owner and widget must be of the classes that the chosen kind casts to. A mismatch only
     * shows up as a ClassCastException when a callback fires.
     */
    public DismissHandler4(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.widget = obj2;
    }
}
