package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ConcurrentSetFactory extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        // New empty concurrent set per call; nothing is shared between callers.
        return new ConcurrentHashSet();
    }

    public ConcurrentSetFactory() {
        super(0);
    }
}
