/*
 * Holds the prop group items in a copy-on-write list, plus a pending group, a selected group and a
 * lock flag, all marked ExcludeFromJson.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PropETGroupModel {
    @ExcludeFromJson
    public final CopyOnWriteArrayList<EventParam3> items = new CopyOnWriteArrayList<>();
    @ExcludeFromJson
    public SelectedPropETGroupModel pendingGroup;
    @ExcludeFromJson
    public SelectedPropETGroupModel selectedGroup;
    @ExcludeFromJson
    public boolean selectionLocked;
}
