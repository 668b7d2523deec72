/*
 * Zero-argument Function0 whose invoke returns a new, empty ArrayList on each call, so no two
 * callers share a list.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListProvider2 extends Lambda implements Function0 {
    public ArrayListProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
