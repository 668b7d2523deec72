/*
 * Forwards a Boolean state to the dialog's data channel as an EnableDoneEvent.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.EnableDoneEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableDoneEventCallback extends LambdaBase implements Function2 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a StateValue holding a non-null Boolean; a null state or
        // value throws before anything is posted.
        boolean booleanValue = ((Boolean) ((StateValue) obj2).value).booleanValue();
        // The dialog is held as its LiveDialogFragment supertype to reach the dataChannel field.
        LiveDialogFragment fragment = this.dialog;
        DataChannel dataChannel = fragment.dataChannel;
        // Without a channel the event is dropped silently; with one, true or false is posted as
        // given.
        if (dataChannel != null) {
            dataChannel.post(EnableDoneEvent.class, Boolean.valueOf(booleanValue));
        }
        return Unit.INSTANCE;
    }

    public EnableDoneEventCallback(FullyCustomizedBoardItemEditContainerDialog dialog) {
        super(2);
        this.dialog = dialog;
    }
}
