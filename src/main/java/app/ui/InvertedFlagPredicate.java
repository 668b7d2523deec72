/*
 * A one-argument function that ignores its argument and returns the negation of
 * AutoScrollServiceLocator.resolveFlag(false).
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class InvertedFlagPredicate extends _0mlQ implements Function1 {
    public InvertedFlagPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return !AutoScrollServiceLocator.resolveFlag(false);
    }
}
