/*
 * Empty marker interface that tags a component type and adds no members.
 */
package app.ui;

public interface SpeedApiComponent extends ComponentMarker {

}
