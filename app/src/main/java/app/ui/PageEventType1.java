/*
 * Page event with type code 1 and the caller's timestamp.
 */
package app.ui;

public final class PageEventType1 extends PageEvent {

    public PageEventType1(Long timestamp) {
        super(1, timestamp);
    }
}
