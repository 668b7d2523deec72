/*
 * Callbacks a rank sticker component uses to report load results, point updates, refreshes,
 * dismissal and loading state.
 */
package app.ui;

public interface RankStickerCallbacks {
    void onRankLoaded(RankStickerErrorType result);

    boolean tryUpdateAllowed(boolean allow);
    void updatePoint(String point);

    void onRefresh();

    void onDismiss();

    void setLoading(boolean loading);

    boolean isLoading();

    boolean isEnabledState();
}
