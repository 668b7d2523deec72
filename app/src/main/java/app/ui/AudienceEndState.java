/*
 * Holds the three outcome flags of the audience end page: whether event data loaded, whether a
 * deeplink share applies, and whether the page is multi-guest.
 */
package app.ui;

public final class AudienceEndState {

    public Boolean eventReady;

    public Boolean deeplinkReady;

    public Boolean multiGuest;

    public AudienceEndState(Boolean eventReady, Boolean deeplinkReady, Boolean multiGuest) {
        Boolean defaultValue = Boolean.FALSE;
        this.eventReady = defaultValue;
        this.deeplinkReady = defaultValue;
        this.multiGuest = defaultValue;
        this.eventReady = eventReady;
        this.deeplinkReady = deeplinkReady;
        this.multiGuest = multiGuest;
    }
}
