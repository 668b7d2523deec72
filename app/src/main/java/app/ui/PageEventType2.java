/*
 * Page event with type code 2 and the caller's timestamp.
 */
package app.ui;

public final class PageEventType2 extends PageEvent {

    public PageEventType2(Long timestamp) {
        super(2, timestamp);
    }
}
