/*
 * Property reference to AIPlaygroundViewState.coverPath, shared through one static instance; get
 * reads the field straight from the state it is given.
 */
package app.ui;

public final class CoverPathProperty extends PropertyReference {
    public static final CoverPathProperty instance = new CoverPathProperty();

    public CoverPathProperty() {
        super(AIPlaygroundViewState.class, "coverPath", "getCoverPath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundViewState) obj).coverPath;
    }
}
