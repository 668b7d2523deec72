/*
 * An interface that declares no methods, so implementers take on no obligations.
 */
package app.ui;

public interface MixEmptyCallback {
}
