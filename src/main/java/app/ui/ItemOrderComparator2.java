/*
 * Orders AtmosphereItemPresenter objects by ascending getPriority; priorities 3 and 1 give 2, so
 * the priority-1 item sorts first.
 */
package app.ui;

import java.util.Comparator;

public final class ItemOrderComparator2<T extends Object> implements Comparator {
    public static final ItemOrderComparator2 INSTANCE = new ItemOrderComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        AtmosphereItemPresenter first = (AtmosphereItemPresenter) obj;
        AtmosphereItemPresenter second = (AtmosphereItemPresenter) obj2;
        return first.getPriority() - second.getPriority();
    }
}
