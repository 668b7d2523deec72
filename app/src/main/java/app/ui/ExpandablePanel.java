/*
 * Contract for a panel that is switched between expanded and collapsed.
 */
package app.ui;

public interface ExpandablePanel extends ComponentMarker {

    void setExpanded(boolean expanded);
}
