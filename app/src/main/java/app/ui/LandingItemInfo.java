/*
 * Contract for a diffable landing item exposing an index, item id, subtitle, expanded state and a
 * settable selected flag.
 */
package app.ui;

public interface LandingItemInfo extends DiffItem {
    Integer getIndex();

    String getItemId();

    String getSubTitle();

    boolean isExpanded();

    boolean isSelected();

    void setSelected(boolean selected);
}
