/*
 * Event object that hands the name "blankpage_click_search" to its base event class.
 */
package app.ui;

public final class BlankPageClickSearchEvent extends BaseEventObject<BlankPageClickSearchEvent> {

    public BlankPageClickSearchEvent() {
        super("blankpage_click_search");
    }
}
