/*
 * Property reference that reads ArchiveViewState.listMode. get needs an ArchiveViewState receiver,
 * and any other type fails the cast.
 */
package app.ui;

import X._18oh;

public final class ListModeProperty extends _18oh {
    public static final ListModeProperty INSTANCE = new ListModeProperty();

    @Override
    public final Object get(Object $this) {
        return ((ArchiveViewState) $this).listMode;
    }

    public ListModeProperty() {
        super(ArchiveViewState.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
    }
}
