/*
 * Empty marker interface that tags a component type and adds no members.
 */
package app.ui;

public interface FilterApiComponent2 extends ComponentMarker {

}
