/*
 * Mutable holder for a group's header and footer NavAction lists plus an enabled flag, optional
 * group id and header item; the add methods append in call order and keep duplicates.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NavActionGroup {
    public final List<NavAction> headers = new ArrayList<>();
    public final List<NavAction> footers = new ArrayList<>();
    public boolean enabled;
    /**
     * Null until setGroupId is called, which boxes the int.
     */
    public Integer groupId;
    public ListHeaderItem headerItem;

    public final void addAllFooters(List<NavAction> list) {
        footers.addAll(list);
    }

    public final void addFooters(NavAction... actions) {
        footers.addAll(ArrayUtils.asList(actions));
    }

    public final void setGroupId(int i) {
        groupId = i;
    }

    public final void addAllHeaders(List<NavAction> list) {
        headers.addAll(list);
    }

    public final void addHeaders(NavAction... actions) {
        headers.addAll(ArrayUtils.asList(actions));
    }
}
