/*
 * Common parent for cancel handlers, tagged with the NodeMarker interface.
 */
package app.ui;

public abstract class CancelHandlerBase extends CancelHandler5 implements NodeMarker {
}
