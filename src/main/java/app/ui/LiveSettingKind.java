/*
 * Five setting value kinds, each convertible to an int and to a LiveSettingType constant. intoInt
 * numbers them 0 to 4 in declaration order, which matches the values of the LiveSettingType
 * constants returned by into. For example, Long gives 2 by either route.
 */
package app.ui;

public enum LiveSettingKind {
    Bool,
    Integer,
    Long,
    Float,
    String;

    public static final LiveSettingKindCompanion Companion = new LiveSettingKindCompanion();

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
            // Only a constant without its own case gets here, and then intoInt throws
            // NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }

    public final LiveSettingType into() {
        switch (this) {
            case Bool:
                return LiveSettingType.VAR_LIVE_SETTING_TYPE_BOOL;
            case Integer:
                return LiveSettingType.VAR_LIVE_SETTING_TYPE_INTEGER;
            case Long:
                return LiveSettingType.VAR_LIVE_SETTING_TYPE_LONG;
            case Float:
                return LiveSettingType.VAR_LIVE_SETTING_TYPE_FLOAT;
            case String:
                return LiveSettingType.VAR_LIVE_SETTING_TYPE_STRING;
            // Keep this switch and the one in intoInt in step, since each new constant needs a
            // case in both.
            default:
                throw new NoWhenBranchException();
        }
    }
}
