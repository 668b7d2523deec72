/*
 * Marker interface with no methods; RenderHolder implements it.
 */
package app.ui;

public interface RenderHost {
}
