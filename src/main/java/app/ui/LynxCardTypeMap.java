package app.ui;

/**
 * Maps {@link CardRenderType} ordinals to switch case indices.
 */
public final class LynxCardTypeMap {
    public static final int[] CARD_RENDER_TYPE_SWITCH_MAP;

    static {
        // Only LYNX maps to case 1. Every other render type reads 0.
        int[] map = new int[CardRenderType.values().length];
        try {
            map[CardRenderType.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        CARD_RENDER_TYPE_SWITCH_MAP = map;
    }
}
