/*
 * Interface with no methods; EventCallbackAdapter implements it, so it serves only as a type tag.
 */
package app.ui;

public interface EventCallbackMarker {
}
