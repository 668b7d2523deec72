/*
 * Contract for an expandable view: width, state, expand, collapse, toggle and offset.
 */
package app.ui;

public interface Expandable {

    int getExpandWidth();

    boolean isExpanded();

    void expand();

    void setExpandOffset(int offset);

    void collapse();

    void toggle();
}
