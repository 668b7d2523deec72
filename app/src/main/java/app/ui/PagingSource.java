/*
 * Pairs a fetchPage call taking a ContinuationImpl with a getter for the next element.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface PagingSource<E> {
    Object fetchPage(ContinuationImpl continuation);

    E next();
}
