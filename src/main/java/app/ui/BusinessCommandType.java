/*
 * Wire enum of business command codes: 0 for NotUsed and 2000 to 2010 for the command kinds.
 * getValue returns a constant's code and fromValue maps a code back; ADAPTER decodes through
 * fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BusinessCommandType implements WireEnum {
    NotUsed(0),
    Streak(2000),
    StreakPet(2001),
    B2CActionBarRefresh(2002),
    StickerCreationResult(2003),
    StreakGroupPet(2004),
    GroupAuditAppend(2005),
    GroupAuditAck(2006),
    StreakPetRefresh(2007),
    GroupBizExtUpdate(2008),
    StreakPetActiveRefresh(2009),
    AIBot(2010);
    
    public static final ProtoAdapter<BusinessCommandType> ADAPTER = new BusinessCommandTypeAdapter();
    /**
     * Numeric code given at declaration and returned by getValue.
     */
    public final int code;

    private BusinessCommandType(int i) {
        this.code = i;
    }

    public static BusinessCommandType fromValue(int i) {
        // 0 skips the switch and yields NotUsed; for example 2005 returns GroupAuditAppend.
        if (i != 0) {
            switch (i) {
                case 2000:
                    return Streak;
                case 2001:
                    return StreakPet;
                case 2002:
                    return B2CActionBarRefresh;
                case 2003:
                    return StickerCreationResult;
                case 2004:
                    return StreakGroupPet;
                case 2005:
                    return GroupAuditAppend;
                case 2006:
                    return GroupAuditAck;
                case 2007:
                    return StreakPetRefresh;
                case 2008:
                    return GroupBizExtUpdate;
                case 2009:
                    return StreakPetActiveRefresh;
                case 2010:
                    return AIBot;
                default:
                    // Any other code, such as 1999 or 2011, returns null, so callers must handle a
                    // missing constant.
                    return null;
            }
        }
        return NotUsed;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
