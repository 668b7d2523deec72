/*
 * Empty abstract progress state built on AbstractMarker; the State singletons and ProgressValue2
 * extend it.
 */
package app.ui;

public abstract class ProgressState3 extends AbstractMarker {
}
