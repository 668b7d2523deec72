/*
 * Kotlin zero-argument lambda that, on each call, builds and returns a new three-element array of
 * lowercase brand strings.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorOsBrandNames extends Lambda<String[]> implements Function0<String[]> {
    public ColorOsBrandNames() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"oppo", "realme", "oneplus"};
    }
}
