/*
 * Indexes CarouselMode by ordinal into case numbers: 1 for NOT_AVAILABLE, 2 for FAKE, 0 for the
 * rest.
 */
package app.ui;

// Switch table for CarouselMode (C variant)
public final class AvailabilitySwitchMapThree {
    public static final int[] $SwitchMap$app$ui$CarouselMode;

    static {
        int[] table = new int[CarouselMode.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, keeping that entry 0.
        try {
            table[CarouselMode.NOT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[CarouselMode.FAKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CarouselMode = table;
    }
}
