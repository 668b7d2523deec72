/*
 * Handles a tap on the favorites banner by recording the tap in a shared flag and logging tracking
 * events. It then opens either the create-collection input dialog or the choose-collection dialog,
 * depending on the cached collection count. The holders are objects shared with whoever built this
 * listener, so the write to isClicked is seen by that code too.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public final class BannerClickListener2 extends DebouncedClickListener2 {
    public final FeedAddToFavoritesPopToast popToast;
    public final BooleanHolder isClicked;
    public final BooleanHolder isCacheNotEmpty;
    public final IntHolder cachedCount;
    public final HostActivity activity;

    public BannerClickListener2(FeedAddToFavoritesPopToast popToast, BooleanHolder isClicked, BooleanHolder isCacheNotEmpty, IntHolder cachedCount, HostActivity activity) {
        // Passes a 500 ms interval to the debouncing parent.
        super(500L);
        this.popToast = popToast;
        this.isClicked = isClicked;
        this.isCacheNotEmpty = isCacheNotEmpty;
        this.cachedCount = cachedCount;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        popToast.getLogger().logDebug("FeedAddToFavoritesPopToast doClick isCacheEmpty false");
        isClicked.element = true;
        NetworkLogger.logEvent("click favorite toast");
        NetworkLogger.logEvent("popup favorite collections dialog");
        EventLogger13.trackEventPairs("click_collection_banner",
                new Pair<>(popToast.enterFrom, "enter_from"),
                new Pair<>("click_fav_button", "enter_method"),
                new Pair<>(popToast.awemeId, "group_id"));

        // Both cache conditions must hold before the chooser is shown. For example,
        // isCacheNotEmpty true with cachedCount 0 still leads to the create dialog and returns
        // early, so no panel-show event is logged.
        if (!isCacheNotEmpty.element || cachedCount.element <= 0) {
            FeedAddToFavoritesPopToast.showCreateCollectionInputDialog(popToast, activity, null, 6);
            return;
        }

        CollectionPanelShowEvent event = new CollectionPanelShowEvent();
        event.enterMethod = "banner";
        event.groupId = popToast.awemeId;
        event.enterFrom = popToast.enterFrom;
        event.buildAsync();
        // The cached count read in the check above is handed to the chooser dialog.
        popToast.showChooseCollectionDialog(activity, cachedCount.element, null);
    }
}
