/*
 * Loads further pages, calling the first callback on success and the second with a Throwable on
 * failure.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PagingLoader {

    boolean isLoading();
    void loadNextPage(Function0<Unit> function0, Function1<? super Throwable, Unit> function1);
}
