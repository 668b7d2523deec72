/*
 * Implements EnabledChecker with a check that always yields false at once, without suspending.
 */
package app.ui;

import kotlin.coroutines.Continuation;

/**
 * 始终返回 false 的条件
 */
public final class AlwaysFalseCondition implements EnabledChecker {

    @Override
    public final Object checkEnabled(Continuation<? super Boolean> continuation) {
        return false;
    }
}
