/*
 * Property reference to PhotoState.isMusicPaused, whose signature declares a nullable Boolean. get
 * casts to PhotoState and returns that field as stored.
 */
package app.ui;

public final class IsMusicPausedProperty extends PropertyReferenceBase {
    public static final IsMusicPausedProperty INSTANCE = new IsMusicPausedProperty();

    public IsMusicPausedProperty() {
        super(PhotoState.class, "isMusicPaused", "isMusicPaused()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isMusicPaused;
    }
}
