/*
 * Event base that adds a mutable listName defaulting to power-default-list.
 */
package app.ui;

public abstract class PowerListEventBase extends BaseParams2 {
    public String listName = "power-default-list";
}
