/*
 * Enumerates the forward-stream states idle, success and failure with the wire integers 0, 1 and 2
 * so that Wire can encode them. fromValue reverses getValue and returns null for any integer
 * outside that set.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ForwardStreamState implements WireEnum {
    VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_IDLE(0),
    VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_SUCCESS(1),
    VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_FAILURE(2);

    public static final ProtoAdapter<ForwardStreamState> ADAPTER = new ForwardStreamStateAdapter();

    /**
     * Wire integer sent for this constant. It is fixed and distinct for each constant, which
     * fromValue relies on to map it back.
     */
    public final int value;

    ForwardStreamState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ForwardStreamState fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_IDLE;
            case 1:
                return VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_SUCCESS;
            case 2:
                return VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_FAILURE;
            default:
                return null;
        }
    }
}
