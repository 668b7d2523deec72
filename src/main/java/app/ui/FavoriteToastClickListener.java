/*
 * Handles a debounced tap on one of two favorites toasts, chosen by kind. Kind 0 logs the tap,
 * reports a click_collection_banner event and loads the user's collections off the main thread,
 * handing the result to CallbackDispatcher3. Kind 1 reports a favourite_notice_click event and
 * opens a route built by the FavoriteRevisitToast. The source and activity fields are cast to the
 * toast type and HostActivity that the kind requires.
 */
package app.ui;

import Y.CallbackDispatcher3;

import android.view.View;

import kotlin.Pair;

public class FavoriteToastClickListener extends DebouncedClickListener2 {
    public final int kind;
    public Object source;
    public Object activity;

    public FavoriteToastClickListener(Object activity, Object source, int kind) {
        super(500L);
        this.kind = kind;
        this.source = source;
        this.activity = activity;
    }

    public static final void onDebouncedClickFavoriteNotice(FavoriteToastClickListener listener, View view) {
        Pair[] pairs = new Pair[4];
        // Each Pair puts the value first and the parameter name second; new parameters must keep
        // that order.
        pairs[0] = new Pair<>(((FavoriteRevisitToast)listener.source).enterFrom, "enter_from");
        pairs[1] = new Pair<>("favourite_post_tab", "toast_type");
        pairs[2] = new Pair<>(((FavoriteRevisitToast)listener.source).groupId, "group_id");
        pairs[3] = new Pair<>(((FavoriteRevisitToast)listener.source).authorId, "author_id");
        EventTracker43.trackEventPairs("favourite_notice_click", pairs);
        ((FavoriteRevisitToast)listener.source).createRoute((HostActivity)listener.activity, 1035, "click_toast").open();
    }

    public static final void onDebouncedClickAddToFavorites(FavoriteToastClickListener listener, View view) {
        ((FeedAddToFavoritesPopToast)listener.source).getLogger().info("FeedAddToFavoritesPopToast doClick isCacheEmpty true");
        ActionLogger2.log("click favorite toast");
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>(((FeedAddToFavoritesPopToast)listener.source).enterFrom, "enter_from");
        pairs[1] = new Pair<>("click_fav_button", "enter_method");
        pairs[2] = new Pair<>(((FeedAddToFavoritesPopToast)listener.source).awemeId, "group_id");
        EventTracker43.trackEventPairs("click_collection_banner", pairs);
        CollectionRepository collectionRepository = new CollectionCacheHolder().collectionRepository;
        FeedAddToFavoritesPopToast toast = (FeedAddToFavoritesPopToast)listener.source;
        // needPublicState follows the toast's collectionFlag, and needAweme is true only when an
        // aweme id exists; both are passed as the last two query flags.
        boolean needPublicState = toast.collectionFlag;
        boolean needAweme = toast.awemeId != null;
        // The query is subscribed on the IO scheduler and observed on the main thread, so the
        // CallbackDispatcher3 (variant 9, given the activity and toast) receives results there;
        // errors go to ToastDoClickConsumer.
        collectionRepository.queryCollections(0L, null, true, null, null, CollaborativeCollectionFlags.isCollaborativeEnabled(), needPublicState, needAweme).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new CallbackDispatcher3((HostActivity)listener.activity, (FeedAddToFavoritesPopToast)listener.source, 9), ToastDoClickConsumer.INSTANCE);
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0: {
                onDebouncedClickAddToFavorites(this, view);
                return;
            }
            case 1: {
                onDebouncedClickFavoriteNotice(this, view);
                return;
            }
        }
        // Kinds other than 0 and 1 fall back to the superclass click behavior.
        super.onDebouncedClick(view);
    }
}
