/*
 * Logs a "livesdk_decoration_aigc_disclaimer" click event when a dialog is dismissed, then passes
 * the data channel and a shared string to a caller-supplied callback. The event carries the
 * current user's id as anchor_id and the shared string as click_type.
 */
package app.ui;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Listener implementation
public final class AigcDisclaimerDismissListener implements DialogInterface.OnDismissListener {
    public final DataChannel channel;
    /**
     * A shared mutable box. Its element is read only when the dialog is dismissed, so whatever the
     * owner stored last becomes both the logged click_type and the callback's second argument.
     */
    public final Ref.ObjectRef<String> value;
    public final Function2<DataChannel, String, Unit> callback;

    // Constructor
    public AigcDisclaimerDismissListener(DataChannel dataChannel, Ref.ObjectRef<String> valueBox, Function2<? super DataChannel, ? super String, Unit> function2) {
        this.channel = dataChannel;
        this.value = valueBox;
        // The cast only narrows the wildcard generics. Because of erasure, no runtime check
        // happens here.
        this.callback = (Function2<DataChannel, String, Unit>) function2;
    }

    // onDismiss implementation
    @Override
    public final void onDismiss(DialogInterface dialog) {
        DataChannel dataChannel = this.channel;
        Object clickType = this.value.element;

        // Track event
        EventLogBuilder EventLogBuilder = LiveEventFactory.createEvent("livesdk_decoration_aigc_disclaimer");
        // putValue takes the value first and the key second, as in every call below.
        EventLogBuilder.setDataChannelLogs(dataChannel);
        UserService service = UserService.getInstance();
        EventLogBuilder.putValue(service.user().getCurrentUser().getId(), "anchor_id");
        EventLogBuilder.putValue("click", "action_type");
        EventLogBuilder.putValue(clickType, "click_type");
        EventLogBuilder.send();

        // Runs only after send(), and reads the box again rather than reusing clickType.
        this.callback.invoke(this.channel, value.element);
    }
}
