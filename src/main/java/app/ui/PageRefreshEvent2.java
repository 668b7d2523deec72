/*
 * Page-refresh tracking event with source ec_page_refresh; setEventType writes the level's value
 * into params under event_type.
 */
package app.ui;

public final class PageRefreshEvent2 extends EventBase3 {
    public PageRefreshEvent2(String str) {
        super(str);
    }

    public final void setEventType(LogLevel4 logLevel4) {
        this.params.put("event_type", logLevel4.getValue());
    }

    @Override // app.ui.EventBase3
    public final String createdSource() {
        return "ec_page_refresh";
    }
}
