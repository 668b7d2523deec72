/*
 * Mutable progress payload for the seekbar view model; shouldNotify starts true, while fromUser
 * and progress start false and zero.
 */
package app.ui;

public final class SeekbarProgressEvent {
    public boolean shouldNotify;
    public boolean fromUser;
    public int progress;

    public SeekbarProgressEvent() {
        super();
        this.shouldNotify = true;
    }
}
