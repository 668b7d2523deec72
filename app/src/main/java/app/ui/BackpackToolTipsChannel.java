/*
 * Typed key for a DataChannel slot that holds BackpackToolTipsVisibility values.
 */
package app.ui;

public final class BackpackToolTipsChannel extends WritableValueHolder<BackpackToolTipsVisibility> {
}
