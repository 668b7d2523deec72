/*
 * Function0 returning a fresh empty HashMap on each invoke, never a shared instance.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewHashMapFactory2 extends Lambda implements Function0 {
    public NewHashMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
