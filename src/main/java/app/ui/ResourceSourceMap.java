/*
 * Maps ResourceChannel ordinals to case numbers, with GECKO as 1, BUILTIN as 2 and CDN as 3, while
 * any other channel stays 0.
 */
package app.ui;

public final class ResourceSourceMap {
    // Switch case indices by ResourceChannel ordinal
    public static final int[] $SwitchMap$app$ui$ResourceChannel;

    static {
        int[] map = new int[ResourceChannel.values().length];
        // Guarding each write with its own catch keeps class initialization from failing when a
        // constant is absent.
        try {
            map[ResourceChannel.GECKO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ResourceChannel.BUILTIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ResourceChannel.CDN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ResourceChannel = map;
    }
}
