/*
 * Lets a display info expose the notify item it guides, which can be null.
 */
package app.ui;

public interface HasGuideItem {
    NotifyItem getGuideItem();
}
