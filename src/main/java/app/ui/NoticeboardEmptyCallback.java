/*
 * Implements the noticeboard action callbacks it declares as no-ops. The class can be extended,
 * but each of these methods is final and cannot be overridden.
 */
package app.ui;

public class NoticeboardEmptyCallback implements NoticeboardActionListener {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow(NoticeboardData data) {
    }

    @Override
    public final void onSuccess(NoticeboardData data, String text) {
    }

    @Override
    public final void onDismiss(PlaybookOutcome source, SaveAction action) {
    }

    @Override
    public final void onFailure(NoticeboardData data, EventMeta meta, Integer value) {
    }

    @Override
    public final void onUpdate(NoticeboardData data, String text) {
    }
}
