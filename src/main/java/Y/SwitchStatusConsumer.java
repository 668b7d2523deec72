/*
 * Applies a stored boolean when a result arrives, and each handler ignores the received value
 * itself. Kind 0 copies the boolean into the current room's AI self-disclosure switch. Kinds 1 and
 * 2 post true to the view model's email or mobile code-sent live data when the boolean is set. The
 * handler is chosen by the kind fixed at construction.
 */
package Y;

import app.ui.Consumer2;
import app.ui.DisclosureSwitchBinder;
import app.ui.TraceSection;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;

public class SwitchStatusConsumer implements Consumer2 {
    public boolean enabled;
    public final int kind;
    public Object target;

    public SwitchStatusConsumer(Object target, boolean enabled, int i) {
        this.kind = i;
        this.target = target;
        this.enabled = enabled;
    }

    public static final void reportServerSwitchStatus(SwitchStatusConsumer consumer, Object obj) {
        TraceSection.begin("ToolbarAiGeneratedBehavior@46ce.reportServerSwitchStatus$1$1");
        // A missing data channel or room skips the update without error.
        DataChannel dataChannel = ((DisclosureSwitchBinder) consumer.target).dataChannel;
        if (dataChannel != null) {
            Room room = (Room) dataChannel.get(RoomChannel.class);
            if (room != null) {
                // Both true and false are copied, so this handler can also turn the switch off.
                room.aigcSelfDisclosureSwitch = consumer.enabled;
            }
        }
        TraceSection.end("ToolbarAiGeneratedBehavior@46ce.reportServerSwitchStatus$1$1");
    }

    public static final void sendEmailCode(SwitchStatusConsumer consumer, Object obj) {
        TraceSection.begin("Failed3PServiceViewModel@8e10.sendEmailCode$2");
        // When enabled is false nothing is posted, and false itself is never posted.
        if (consumer.enabled) {
            ((Failed3PServiceViewModel) consumer.target).emailCodeSent.postValue(Boolean.TRUE);
        }
        TraceSection.end("Failed3PServiceViewModel@8e10.sendEmailCode$2");
    }

    public static final void sendMobileCode(SwitchStatusConsumer consumer, Object obj) {
        TraceSection.begin("Failed3PServiceViewModel@8e10.sendMobileCode$2");
        if (consumer.enabled) {
            ((Failed3PServiceViewModel) consumer.target).mobileCodeSent.postValue(Boolean.TRUE);
        }
        TraceSection.end("Failed3PServiceViewModel@8e10.sendMobileCode$2");
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                reportServerSwitchStatus(this, obj);
                return;
            case 1:
                sendEmailCode(this, obj);
                return;
            case 2:
                sendMobileCode(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Used for the code-sent handlers; it fixes enabled to true, so those handlers post on every
     * call.
     */
    public SwitchStatusConsumer(Failed3PServiceViewModel viewModel, int i) {
        this.kind = i;
        this.enabled = true;
        this.target = viewModel;
    }
}
