/*
 * Data change listener that ignores both values and has the presenter release its state and then
 * rebuild its effects, in that order.
 */
package app.ui;

public final class EditorRefreshCallback<T> implements DataChangeListener2 {
    public final SubtitleCaptionPresenter editor;

    @Override
    public final void onDataChanged(Object obj, Object obj2) {
        this.editor.release();
        this.editor.refreshEffects();
    }

    public EditorRefreshCallback(SubtitleCaptionPresenter subtitleCaptionPresenter) {
        this.editor = subtitleCaptionPresenter;
    }
}
