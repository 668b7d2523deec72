/*
 * A singleton property reference that reads the externalRefreshedTriggered field of a
 * LiveDualFeedState.
 */
package app.ui;

public final class ExternalRefreshProperty extends StatePropertyReference {
    public static final ExternalRefreshProperty INSTANCE = new ExternalRefreshProperty();

    public ExternalRefreshProperty() {
        // Passes the owner class, the property name and the JVM getter signature to the base
        // reference.
        super(LiveDualFeedState.class, "externalRefreshedTriggered", "getExternalRefreshedTriggered()Lcom/bytedance/assem/arch/extensions/DistinctBoolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the argument must be a LiveDualFeedState, or the cast throws.
        return ((LiveDualFeedState) obj).externalRefreshedTriggered;
    }
}
