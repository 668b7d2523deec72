/*
 * Builds two lookup tables once, during class initialization. They turn a ComplexityLevel or
 * BusinessLevel ordinal into a case number from 1 to 3, which GameBitrateTableConfig.getRealType
 * uses to pick a GearList.
 */
package app.ui;

// Maps ComplexityLevel and BusinessLevel ordinals to switch case indices.
public final class ComplexityBusinessSwitchMap {
    public static final int[] $SwitchMap$X$ComplexityLevel;
    public static final int[] $SwitchMap$X$BusinessLevel;

    static {
        // The array is sized from values().length, so any constant not listed below keeps slot 0,
        // which callers treat as having no matching case.
        int[] complexityMap = new int[ComplexityLevel.values().length];
        try {
            // If a constant is absent at run time, the NoSuchFieldError is caught and its slot
            // stays 0, so class initialization does not fail.
            complexityMap[ComplexityLevel.COMPLEXITY_LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            complexityMap[ComplexityLevel.COMPLEXITY_DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            complexityMap[ComplexityLevel.COMPLEXITY_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$ComplexityLevel = complexityMap;
        int[] businessMap = new int[BusinessLevel.values().length];
        try {
            businessMap[BusinessLevel.BUSINESS_LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            businessMap[BusinessLevel.BUSINESS_DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            businessMap[BusinessLevel.BUSINESS_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BusinessLevel = businessMap;
    }
}
