/*
 * Maps each InterceptTypeEnum ordinal to a fixed case number for switch statements:
 * RESOURCE_INTERCEPT to 1, AJAX_HOOK to 2, and any other constant to 0.
 */
package app.ui;

public final class InterceptTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$InterceptTypeEnum;

    static {
        int[] mapping = new int[InterceptTypeEnum.values().length];
        // NoSuchFieldError is caught so that a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            mapping[InterceptTypeEnum.RESOURCE_INTERCEPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterceptTypeEnum.AJAX_HOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InterceptTypeEnum = mapping;
    }
}
