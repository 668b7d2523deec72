/*
 * Invoking it with any mode other than 2 or 4 leaves ColdBootBusinessMode unchanged, and it always
 * returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps player modes 2 and 4 to business modes 3 and 4.
 */
public final class PlayerModeSwitchHandler implements Function1 {

    @Override
    public Object invoke(Object o) {
        // Unboxing in the comparisons means a null argument throws rather than falling through.
        final Integer mode = (Integer) o;

        if (mode == 2) {
            ColdBootBusinessMode.setMode(3);
        } else if (mode == 4) {
            ColdBootBusinessMode.setMode(4);
        }

        return null;
    }
}
