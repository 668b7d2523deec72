/*
 * Declares the Wire protobuf enum of SDK link events: twenty-two constants with explicit wire
 * integers 0 to 21. getValue supplies the integer Wire writes. fromValue turns a decoded integer
 * back into a constant through a chain of equality checks and returns null when none match.
 * LinkEventType converts its own constants into these through into().
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SdkLinkEvent implements WireEnum {
    VAR_SDK_LINK_EVENT_REQUEST_CREATE_CHANNEL_SUCCESS(0),
    VAR_SDK_LINK_EVENT_RECEIVE_CREATE_CHANNEL_MESSAGE(1),
    VAR_SDK_LINK_EVENT_AUDIENCE_INIT_SUCCESS(2),
    VAR_SDK_LINK_EVENT_REQUEST_FINISH_CHANNEL_SUCCESS(3),
    VAR_SDK_LINK_EVENT_RECEIVE_FINISH_CHANNEL_MESSAGE(4),
    VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_WAIT(5),
    VAR_SDK_LINK_EVENT_WAIT_CROSS_DATA_TRIGGER_TO_WAIT(6),
    VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_CONNECTING(7),
    VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_LINKED(8),
    VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_CONNECTING(9),
    VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_WAIT(10),
    VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_IDLE(11),
    VAR_SDK_LINK_EVENT_CLICK_LEAVE(12),
    VAR_SDK_LINK_EVENT_CLICK_LEAVE_GROUP(13),
    VAR_SDK_LINK_EVENT_RECEIVE_INNER_KICK_OUT_MESSAGE(14),
    VAR_SDK_LINK_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE(15),
    VAR_SDK_LINK_EVENT_LEAVE_ONLY_ONE(16),
    VAR_SDK_LINK_EVENT_FIRST_FRAME_TIMEOUT(17),
    VAR_SDK_LINK_EVENT_LINKED_LIST_WITHOUT_ME(18),
    VAR_SDK_LINK_EVENT_RTC_LOST(19),
    VAR_SDK_LINK_EVENT_RTC_ERROR(20),
    VAR_SDK_LINK_EVENT_RESET(21);
    
    /**
     * Wire adapter for encoding and decoding this enum inside messages. It is initialised after
     * all constants, as Java requires for enum static fields.
     */
    public static final ProtoAdapter<SdkLinkEvent> ADAPTER = new SdkLinkEventAdapter();
    /**
     * Wire code of the constant, set once by the constructor. Each constant holds a different
     * value, and fromValue's checks mirror these values one for one.
     */
    public final int linkEventCode;

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.linkEventCode;
    }

    /**
     * Tests the integer against each code in ascending order and returns at the first match. A
     * newly added constant therefore needs its own check here, or it will decode as null even
     * though getValue encodes it.
     */
    public static SdkLinkEvent fromValue(int i) {
        if (i == 0) {
            return VAR_SDK_LINK_EVENT_REQUEST_CREATE_CHANNEL_SUCCESS;
        }
        if (i == 1) {
            return VAR_SDK_LINK_EVENT_RECEIVE_CREATE_CHANNEL_MESSAGE;
        }
        if (i == 2) {
            return VAR_SDK_LINK_EVENT_AUDIENCE_INIT_SUCCESS;
        }
        if (i == 3) {
            return VAR_SDK_LINK_EVENT_REQUEST_FINISH_CHANNEL_SUCCESS;
        }
        if (i == 4) {
            return VAR_SDK_LINK_EVENT_RECEIVE_FINISH_CHANNEL_MESSAGE;
        }
        if (i == 5) {
            return VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_WAIT;
        }
        if (i == 6) {
            return VAR_SDK_LINK_EVENT_WAIT_CROSS_DATA_TRIGGER_TO_WAIT;
        }
        if (i == 7) {
            return VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_CONNECTING;
        }
        if (i == 8) {
            return VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_LINKED;
        }
        if (i == 9) {
            return VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_CONNECTING;
        }
        if (i == 10) {
            return VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_WAIT;
        }
        if (i == 11) {
            return VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_IDLE;
        }
        if (i == 12) {
            return VAR_SDK_LINK_EVENT_CLICK_LEAVE;
        }
        if (i == 13) {
            return VAR_SDK_LINK_EVENT_CLICK_LEAVE_GROUP;
        }
        if (i == 14) {
            return VAR_SDK_LINK_EVENT_RECEIVE_INNER_KICK_OUT_MESSAGE;
        }
        if (i == 15) {
            return VAR_SDK_LINK_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE;
        }
        if (i == 16) {
            return VAR_SDK_LINK_EVENT_LEAVE_ONLY_ONE;
        }
        if (i == 17) {
            return VAR_SDK_LINK_EVENT_FIRST_FRAME_TIMEOUT;
        }
        if (i == 18) {
            return VAR_SDK_LINK_EVENT_LINKED_LIST_WITHOUT_ME;
        }
        if (i == 19) {
            return VAR_SDK_LINK_EVENT_RTC_LOST;
        }
        if (i == 20) {
            return VAR_SDK_LINK_EVENT_RTC_ERROR;
        }
        // This last check is inverted. Any integer other than 21, for example 22 or -1, has
        // already failed every earlier test and yields null, while 21 falls through to
        // VAR_SDK_LINK_EVENT_RESET.
        if (i != 21) {
            return null;
        }
        return VAR_SDK_LINK_EVENT_RESET;
    }

    /**
     * Stores the code given in the constant's declaration. Enum constructors are private, so the
     * set of codes is fixed by the declarations above.
     */
    private SdkLinkEvent(int i) {
        this.linkEventCode = i;
    }
}
