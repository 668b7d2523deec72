/*
 * A click event named click_panel_droplist, whose shared instance is stored in INSTANCE.
 */
package app.ui;

public final class PanelDroplistClick extends ClickEvent7 {
    public static final PanelDroplistClick INSTANCE = new PanelDroplistClick();

    public PanelDroplistClick() {
        super("click_panel_droplist");
    }
}
