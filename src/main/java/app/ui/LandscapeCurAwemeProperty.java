/*
 * Property reference singleton for LandscapeInnerSyncState.landscapeCurAweme. The name and getter
 * signature passed to super describe that field, and get reads it directly.
 */
package app.ui;

public final class LandscapeCurAwemeProperty extends PropertyReference {

    public static final LandscapeCurAwemeProperty INSTANCE = new LandscapeCurAwemeProperty();

    public LandscapeCurAwemeProperty() {
        super(LandscapeInnerSyncState.class, "landscapeCurAweme",
                "getLandscapeCurAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LandscapeInnerSyncState) obj).landscapeCurAweme;
    }
}
