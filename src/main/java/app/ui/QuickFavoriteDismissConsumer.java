/*
 * Resets the shared static dialog state in CollectionPopupHelper by dropping the dialog reference
 * and clearing the showing flag. It ignores its argument, and one stateless INSTANCE is shared.
 */
package app.ui;

public final class QuickFavoriteDismissConsumer<T> implements Consumer2 {
    public static final QuickFavoriteDismissConsumer<Object> INSTANCE = new QuickFavoriteDismissConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("QuickFavoriteManager@2914.showQuickFavoriteDialog$2");
        CollectionPopupHelper.currentDialog = null;
        CollectionPopupHelper.isShowingDialog = false;
        TraceLogger.end("QuickFavoriteManager@2914.showQuickFavoriteDialog$2");
    }
}
