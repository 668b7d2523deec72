/*
 * Zero-argument function object whose invoke returns a new, empty ConcurrentHashSet, so each
 * caller gets its own set instance.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;


public final class ConcurrentSetFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new ConcurrentHashSet();
    }

    public ConcurrentSetFactory() {
        super(0);
    }
}
