/*
 * Read-and-set flag; BoundFlagAccessor backs it with QuickConnectBinder's public bound field.
 */
package app.ui;

public interface BoundFlag {
    boolean isBound();

    void markBound();
}
