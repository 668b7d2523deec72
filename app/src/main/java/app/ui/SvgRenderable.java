/*
 * Declares a marker interface with no methods; SvgRenderData is the shown type that implements it.
 */
package app.ui;

public interface SvgRenderable {
}
