/*
 * Maps the wire integers 0 through 7 to reply-status constants for Wire protobuf coding. fromValue
 * is a plain switch from number to constant, and the static ADAPTER decodes through it, so the
 * numbers given to the constants and the switch cases must stay in step.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BulletinReplyStatus implements WireEnum {
    CanReply(0),
    Disabled(1),
    NotSub(2),
    Punished(3),
    BulletinClosedCanReopen(4),
    StartNewBulletin(5),
    BulletinClosedCanNotReopen(6),
    NoReplyQuota(7),
    ;

    public final int value;

    public static final ProtoAdapter<BulletinReplyStatus> ADAPTER = new BulletinReplyStatusAdapter();

    public static BulletinReplyStatus fromValue(int value) {
        switch (value) {
            case 0:
                return CanReply;
            case 1:
                return Disabled;
            case 2:
                return NotSub;
            case 3:
                return Punished;
            case 4:
                return BulletinClosedCanReopen;
            case 5:
                return StartNewBulletin;
            case 6:
                return BulletinClosedCanNotReopen;
            case 7:
                return NoReplyQuota;
            default:
                // Values below 0 or above 7 return null rather than throwing, so callers must
                // handle a missing status.
                return null;
        }
    }

    BulletinReplyStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
