/*
 * Zero-argument Kotlin function that builds a new, empty ConcurrentHashSet on each invoke, so
 * separate calls never share a set.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerSetFactory extends Lambda implements Function0 {
    public ListenerSetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashSet();
    }
}
