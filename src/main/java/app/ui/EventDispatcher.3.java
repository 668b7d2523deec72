/*
 * Receiver of three selector events: page change, auto-show event and list result.
 */
package app.ui;

public interface EventDispatcher {
    void onPageChanged(DeferredCallback page);

    void onAutoShowEvent(ContactSelectorAutoShowEvent event);

    void onListResult(ListResult result);
}
