/*
 * Maps each adjustment type to a fixed string key; the two shift types map to keys ending in
 * offset rather than shift, so the key names do not mirror the constant names.
 */
package app.ui;

public final class AdjustTypeKeys {
    public static final String toKey(AdjustType2 adjustType) {
        switch (adjustType) {
            case COLOR:
                return "color";
            case SIZE:
                return "size";
            case DISTANCE:
                return "distance";
            case OPACITY:
                return "opacity";
            case HORIZONTAL_SHIFT:
                return "horizontal_offset";
            case VERTICAL_SHIFT:
                return "vertical_offset";
            case TEXTURE:
                return "texture";
            default:
                // Any type not listed above throws here instead of returning a key; a null
                // argument already throws NullPointerException at the switch.
                throw new NoWhenBranchException();
        }
    }
}
