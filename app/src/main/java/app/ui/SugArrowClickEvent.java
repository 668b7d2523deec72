/*
 * Search event whose name is fixed to "sug_arrow_click"; it adds no fields of its own.
 */
package app.ui;

public final class SugArrowClickEvent extends BaseSearchEvent<SugArrowClickEvent> {
    public SugArrowClickEvent() {
        super("sug_arrow_click");
    }
}
