/*
 * Writes each selected page index into the host view model's likeCountState; refresh events are
 * ignored.
 */
package app.ui;

public final class PaywallPageListener implements PageSelectionListener {
    public final PaidPreviewViewModel host;

    public PaywallPageListener(PaidPreviewViewModel paidPreviewViewModel) {
        this.host = paidPreviewViewModel;

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPageSelected(int index) {
        ((MutableStateHolder) this.host.likeCountState).setValue(index);
    }
}
