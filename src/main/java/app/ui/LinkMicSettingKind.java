/*
 * Five setting value kinds that convert two ways. intoInt gives the number 0 to 4 in declaration
 * order, and into gives the LinkMicSettingType constant of the same kind. The numbers from intoInt
 * equal the values those constants carry: for example, Float gives 3 directly and also through
 * into().getValue().
 */
package app.ui;

public enum LinkMicSettingKind {
    Bool,
    Integer,
    Long,
    Float,
    String;

    public static final LinkMicSettingKindCompanion Companion = new LinkMicSettingKindCompanion();

    public final int intoInt() {
        switch (this) {
            case Bool:
                return 0;
            case Integer:
                return 1;
            case Long:
                return 2;
            case Float:
                return 3;
            case String:
                return 4;
            // Never reached for the five listed constants. A new constant with no case here makes
            // intoInt throw.
            default:
                throw new NoWhenBranchException();
        }
    }

    public final LinkMicSettingType into() {
        switch (this) {
            case Bool:
                return LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_BOOL;
            case Integer:
                return LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_INTEGER;
            case Long:
                return LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_LONG;
            case Float:
                return LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_FLOAT;
            case String:
                return LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_STRING;
            // If a constant is added, it needs a case here as well as in intoInt, or into throws
            // and the two conversions disagree.
            default:
                throw new NoWhenBranchException();
        }
    }
}
