/*
 * Publishes the shared SharedHolder instance as a default for every implementer of this contract.
 */
package app.ui;

public interface DefaultsContract extends ComponentMarker {
    public static final SharedHolder DEFAULT_INSTANCE = SharedHolder.INSTANCE;
}
