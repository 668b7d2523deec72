/*
 * Hide listener that ignores hide notifications: onHide has an empty body.
 */
package app.ui;

public final class FeedHideNoOp extends BaseHideListener {
    @Override
    public void onHide() {

    }
}
