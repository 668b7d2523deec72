/*
 * Singleton property reference for exitedFromRemovePage on EditPlaylistState. get reads the field
 * directly after casting, and INSTANCE is the one shared object.
 */
package app.ui;

public final class ExitedFromRemovePageProperty extends PropertyReference {
    public static final ExitedFromRemovePageProperty INSTANCE = new ExitedFromRemovePageProperty();

    public ExitedFromRemovePageProperty() {
        super(EditPlaylistState.class, "exitedFromRemovePage", "getExitedFromRemovePage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).exitedFromRemovePage;
    }
}
