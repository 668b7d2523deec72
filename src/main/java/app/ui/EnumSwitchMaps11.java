/*
 * Builds two lookup tables, indexed by enum ordinal, that turn CacheWriteMode and TemplateReadMode
 * constants into small case numbers for switch statements; a slot left at 0 means that constant
 * has no case.
 */
package app.ui;

public final class EnumSwitchMaps11 {
    public static final int[] $SwitchMap$app$ui$CacheWriteMode;
    public static final int[] $SwitchMap$app$ui$TemplateReadMode;

    static {
        // Sized by values().length so every ordinal is a valid index; for example, if
        // FORCE_WRITE_BACK had ordinal 0, slot 0 would end up holding 2.
        int[] cacheWriteModes = new int[CacheWriteMode.values().length];
        // Catching NoSuchFieldError lets class initialization finish when a constant is absent at
        // run time; its slot just stays 0.
        try {
            cacheWriteModes[CacheWriteMode.FORCE_MEMORY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cacheWriteModes[CacheWriteMode.FORCE_WRITE_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$CacheWriteMode = cacheWriteModes;
        int[] templateReadModes = new int[TemplateReadMode.values().length];
        try {
            templateReadModes[TemplateReadMode.FORCE_BYTES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateReadModes[TemplateReadMode.FORCE_CONTINUOUS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateReadModes[TemplateReadMode.FORCE_DISCRETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateReadModes[TemplateReadMode.AUTO_META.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$TemplateReadMode = templateReadModes;
    }
}
