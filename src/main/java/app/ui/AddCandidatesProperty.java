/*
 * Singleton property reference that reads the addCandidates field from an EditPlaylistState,
 * passing its owner class, name and getter signature to PropertyReference.
 */
package app.ui;

public final class AddCandidatesProperty extends PropertyReference {
    public static final AddCandidatesProperty INSTANCE = new AddCandidatesProperty();

    public AddCandidatesProperty() {
        super(EditPlaylistState.class, "addCandidates", "getAddCandidates()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).addCandidates;
    }
}
