/*
 * Creates a StateBase with three null arguments and the fixed value 7.
 */
package app.ui;

public final class DefaultFeedSnapshot extends StateBase {
    public DefaultFeedSnapshot() {
        super(null, null, null, 7);
    }
}
