/*
 * Event named "ecom_search_back" with a keyword field that starts as an empty string.
 */
package app.ui;

public final class EcSearchBackEvent extends BaseEventObject<EcSearchBackEvent> {

    public String keyword = "";

    public EcSearchBackEvent() {
        super("ecom_search_back");
    }
}
