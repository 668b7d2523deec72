/*
 * Page event with type code 3 and the caller's timestamp.
 */
package app.ui;

public final class PageEventType3 extends PageEvent {

    public PageEventType3(Long timestamp) {
        super(3, timestamp);
    }
}
