/*
 * Maps MediaType ordinals to case numbers at class load: INIT 1, GIF 2, IMAGE 3. Other constants,
 * and any missing at runtime, stay 0.
 */
package app.ui;

public final class MediaTypeSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$MediaType;

    static {
        int[] typeMap = new int[MediaType.values().length];
        try {
            typeMap[MediaType.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MediaType.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MediaType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MediaType = typeMap;
    }
}
