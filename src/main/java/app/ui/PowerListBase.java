/*
 * Base list item whose listKey is "power-default-list" until it is reassigned.
 */
package app.ui;

public abstract class PowerListBase implements PowerListItem {
    public String listKey = "power-default-list";
}
