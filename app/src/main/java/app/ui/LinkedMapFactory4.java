/*
 * Acts as a zero-argument function that builds a new LinkedMapProvider each time invoke is called.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory4 extends Lambda implements Function0 {

    public final Object invoke() {
        return new LinkedMapProvider();
    }

    public LinkedMapFactory4() {
        super(0);
    }
}
