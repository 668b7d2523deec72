package app.ui;

import X._03Yr;

/**
 * Pages are loaded through fetchPage, and single elements are taken through next.
 */
public interface PagingSource<E> {
    Object fetchPage(_03Yr continuation);

    E next();
}
