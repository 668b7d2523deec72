/*
 * Maps an action code to a boolean. Codes 110, 78, 65 and 111 each defer to their own lazy flag,
 * with 65 using ShowV2tTemplateAnchor. Codes 66 and 29 are fixed at true, and null or any other
 * code gives false.
 */
package app.ui;

public final class ActionCodeGate {
    public static final boolean isEnabledForCode(Integer code) {
        if (code != null && code.intValue() == 110) {
            return ((Boolean) ActionCodeFlag110.value.getValue()).booleanValue();
        }
        if (code != null && code.intValue() == 78) {
            return ((Boolean) ActionCodeFlag78.value.getValue()).booleanValue();
        }
        if (code != null && code.intValue() == 65) {
            return ((Boolean) ShowV2tTemplateAnchor.value.getValue()).booleanValue();
        }
        if (code != null && code.intValue() == 111) {
            return ((Boolean) ActionCodeFlag111.value.getValue()).booleanValue();
        }
        // For example, 29 returns true without reading a flag, while null or 12 returns false.
        return (code != null && code.intValue() == 66) || (code != null && code.intValue() == 29);
    }
}
