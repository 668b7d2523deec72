package app.ui;

/**
 * After a successful template load the palette list is refreshed if its panel exists. Errors are
 * dropped.
 */
public final class PresenterSuccessCallback implements TemplateCallback3 {
    public final NoticeBoardDialog presenter;

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onSuccess() {
        NoticeboardPanelFragment noticeboardPanelFragment = this.presenter.paletteView;
        if (noticeboardPanelFragment != null) {
            noticeboardPanelFragment.refreshList();
        }
    }

    public PresenterSuccessCallback(NoticeBoardDialog noticeBoardDialog) {
        this.presenter = noticeBoardDialog;
    }
}
