/*
 * Empty marker interface; LongPressPanelConfig2 implements it.
 */
package app.ui;

public interface LongPressMarker {
}
