/*
 * Zero-argument function that returns a newly built kotlin Pair of an empty string and the boxed
 * integer 0 on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EmptyStringZeroPairFactory extends Lambda implements Function0 {

    public EmptyStringZeroPairFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Pair("", Integer.valueOf(0));
    }
}
