/*
 * Groups six callbacks for live-room widgets behind one Function0, with switching_field selecting
 * the body. Two send pin-comment events on a DataChannel, and two show a gift-gallery tip. One
 * refreshes the mic state and opens a profile sheet, and one hands a URI to a notify widget.
 */
package Y;

import X.DisplayUtils3;
import X.GiftGalleryTipLayoutListener;
import X.PinCommentActions;
import X.ProfileSheetEvent;
import X.ScalableTextView2;
import X.ViewUtils5;
import X.ViewVisibility4;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.dataChannel.MuteMicChannel;
import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS295S0200000_17 implements Function0 {
    public final int switching_field;
    public Object arms;
    public Object boots;

    /**
     * The first constructor argument goes to boots and the second to arms. Callers must therefore
     * pass the DataChannel, message, event or notify widget first, and the LiveRoomUserInfoWidget
     * or Uri second.
     */
    public AObjectS295S0200000_17(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.boots = obj;
        this.arms = obj2;
    }

    public static final Object invoke$0(AObjectS295S0200000_17 self) {
        // The two pin-comment bodies differ only in the action sent: "report" here and
        // "slide_close" in the next.
        PinCommentActions.sendEvent((DataChannel) self.boots, "report");
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS295S0200000_17 self) {
        PinCommentActions.sendEvent((DataChannel) self.boots, "slide_close");
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS295S0200000_17 self) {
        LiveRoomUserInfoWidget liveRoomUserInfoWidget = (LiveRoomUserInfoWidget) self.arms;
        GiftGalleryMessage message = (GiftGalleryMessage) self.boots;
        ScalableTextView2 tipView = liveRoomUserInfoWidget.tipView;
        // Without a tip view nothing is shown. Otherwise the view gets 0, the value of
        // View.VISIBLE, and the o1j string, and a layout listener is attached with the widget, the
        // message and a final argument of 0.
        if (tipView != null) {
            ViewVisibility4.setViewVisibility(0, tipView);
            liveRoomUserInfoWidget.tipView.setText(DisplayUtils3.getStringResource(R.string.o1j));
            ViewTreeObserver viewTreeObserver = liveRoomUserInfoWidget.tipView.getViewTreeObserver();
            ViewUtils5.addOnGlobalLayoutListener(viewTreeObserver, new GiftGalleryTipLayoutListener(liveRoomUserInfoWidget, message, 0));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS295S0200000_17 self) {
        LiveRoomUserInfoWidget liveRoomUserInfoWidget = (LiveRoomUserInfoWidget) self.arms;
        ProfileSheetEvent profileSheetEvent = (ProfileSheetEvent) self.boots;
        String str = LiveRoomUserInfoWidget.TAG;
        DataChannel dataChannel = liveRoomUserInfoWidget.dataChannel;
        // Runs only when a data channel is present. A null MuteMicChannel value counts as not
        // muted, because Boolean.TRUE.equals(null) is false; the sheet then opens for the event's
        // target and the refresher runs.
        if (dataChannel != null) {
            liveRoomUserInfoWidget.setMicMuted(Boolean.TRUE.equals(dataChannel.get(MuteMicChannel.class)));
            liveRoomUserInfoWidget.showProfileSheet(profileSheetEvent.target, Boolean.TRUE, Boolean.FALSE);
            liveRoomUserInfoWidget.refresher.refresh();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AObjectS295S0200000_17 self) {
        LiveRoomUserInfoWidget liveRoomUserInfoWidget = (LiveRoomUserInfoWidget) self.arms;
        GiftGalleryMessage message = (GiftGalleryMessage) self.boots;
        ScalableTextView2 tipView = liveRoomUserInfoWidget.tipView;
        // Same steps as the o1j tip, but with the o1i string and a final listener argument of 1.
        if (tipView != null) {
            ViewVisibility4.setViewVisibility(0, tipView);
            liveRoomUserInfoWidget.tipView.setText(DisplayUtils3.getStringResource(R.string.o1i));
            ViewTreeObserver viewTreeObserver = liveRoomUserInfoWidget.tipView.getViewTreeObserver();
            ViewUtils5.addOnGlobalLayoutListener(viewTreeObserver, new GiftGalleryTipLayoutListener(liveRoomUserInfoWidget, message, 1));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AObjectS295S0200000_17 self) {
        // Passes the Uri in arms to the notify widget held in boots.
        Uri uri = (Uri) self.arms;
        ((LiveRoomNotifyWidget) self.boots).handleUri(uri);
        return null;
    }

    // Runs the lambda body selected by switching_field.
    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            default:
                return null;
        }
    }
}
