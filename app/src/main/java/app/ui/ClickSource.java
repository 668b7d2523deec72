/*
 * Click sources each carry a numeric string code, returned by getValue; for example,
 * CLICK_DESC_ICON yields "2".
 */
package app.ui;

public enum ClickSource {
    CLICK_DESC_VIEW_MORE_BTN("1"),
    CLICK_DESC_ICON("2"),
    CLICK_DESC_TITLE("3"),
    BACK_FROM_OTHER_PAGES("4");

    public final String code;

    public String getValue() {
        return code;
    }

    private ClickSource(String code) {
        this.code = code;
    }
}
