/*
 * Singleton property reference to PlaybackState.isStopped. get casts the receiver and returns the
 * field's boolean, boxed.
 */
package app.ui;

public final class IsStoppedProperty extends PropertyReference {

    public static final IsStoppedProperty INSTANCE;

    public IsStoppedProperty() {
        super(PlaybackState.class, "isStopped", "isStopped()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaybackState) obj).isStopped;
    }

    static {
        IsStoppedProperty property = new IsStoppedProperty();
        INSTANCE = property;
    }
}
