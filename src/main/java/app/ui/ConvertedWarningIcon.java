/*
 * Maps a PunishTip's code to a warning-style icon once, at construction, and stores it in a final
 * field that getIcon returns.
 */
package app.ui;

public final class ConvertedWarningIcon extends ActionIcon {
    public final DismissAction11 icon;

    public ConvertedWarningIcon(PunishTip punishTip) {
        int code = punishTip.code;
        DismissAction11 result;
        
        // Codes 2, 3, 4, 6 and 999 map to TRIANGLE_WARNING_RED, 1 maps to TRIANGLE_WARNING_WHITE,
        // 7 maps to TICK, and 5 or any other code maps to NULL.
        switch (code) {
            case 2:
            case 3:
            case 4:
            case 6:
                result = DismissAction11.TRIANGLE_WARNING_RED;
                break;
            case 5:
            default:
                result = DismissAction11.NULL;
                break;
            case 7:
                result = DismissAction11.TICK;
                break;
            case 1:
                result = DismissAction11.TRIANGLE_WARNING_WHITE;
                break;
            case 999:
                result = DismissAction11.TRIANGLE_WARNING_RED;
                break;
        }
        
        this.icon = result;
    }

    @Override
    public DismissAction11 getIcon() {
        return icon;
    }
}
