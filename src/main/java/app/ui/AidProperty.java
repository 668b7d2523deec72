/*
 * Reflective property reference whose get reads the aid field of an UpvoteAssemState, shared
 * through a single instance.
 */
package app.ui;

/** Property reference to UpvoteAssemState.aid. */
public final class AidProperty extends PropertyReference {
    public static final AidProperty INSTANCE = new AidProperty();

    public AidProperty() {
        // The third argument is the JVM descriptor of a no-argument getter returning String.
        super(UpvoteAssemState.class, "aid", "getAid()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvoteAssemState) obj).aid;
    }
}
