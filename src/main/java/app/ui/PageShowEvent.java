/*
 * Common event whose name is always "ec_page_show".
 */
package app.ui;

public final class PageShowEvent extends CommonEvent {
    @Override
    public final String getEventName() {
        return "ec_page_show";
    }

    public PageShowEvent(String str) {
        super(str);
    }
}
