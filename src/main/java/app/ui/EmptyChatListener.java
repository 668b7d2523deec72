/*
 * No-op listener base; subclasses override what they need, except onHeader, which is final and
 * stays empty.
 */
package app.ui;

public class EmptyChatListener implements ContactSelectorListener {
    @Override
    public void onAction(ContactAction uu) {
    }

    @Override
    public final void onHeader(DeferredCallback uu) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResume() {
    }
}
