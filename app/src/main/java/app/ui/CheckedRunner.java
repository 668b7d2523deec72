/*
 * Declares runWithCheck, which runs a block over a Condition4 and returns its result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public interface CheckedRunner {
    <T> T runWithCheck(int checkFlags, Function1<? super Condition4, ? extends T> block);
}
