/*
 * Contract for a paged list whose suspend loadPage yields a Pair of a Boolean and that page's
 * items.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface ListPageSource<T> {
    boolean hasMoreItems();

    Object loadPage(boolean flag, Continuation<? super Pair<Boolean, ? extends List<? extends T>>> continuation);

    boolean isLoading();
}
