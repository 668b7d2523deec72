/*
 * Orders AtmosphereTagPresenter objects by ascending getPriority; comparing priorities 1 and 4
 * gives -3, so the first sorts ahead, and other argument types fail the cast.
 */
package app.ui;

import java.util.Comparator;

public final class ItemPositionComparator<T extends Object> implements Comparator {
    public static final ItemPositionComparator INSTANCE = new ItemPositionComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        AtmosphereTagPresenter first = (AtmosphereTagPresenter) obj;
        AtmosphereTagPresenter second = (AtmosphereTagPresenter) obj2;
        return first.getPriority() - second.getPriority();
    }
}
