/*
 * Component contract with a single back-press hook, onBack, which reports its outcome as a
 * boolean.
 */
package app.ui;

public interface BackHandlerView extends ComponentMarker {
    boolean onBack();
}
