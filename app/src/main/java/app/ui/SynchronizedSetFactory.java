/*
 * Factory lambda that returns a new synchronized set on every call; the backing LinkedHashSet
 * keeps insertion order during iteration.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedSetFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Collections.synchronizedSet(new LinkedHashSet());
    }

    public SynchronizedSetFactory() {
        super(0);
    }
}
