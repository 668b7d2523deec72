/*
 * On success, kind 0 asks the video favorite view model to favorite with the source
 * click_fav_button, kind 1 triggers performClick on a handler, and kind 2 invokes a Function0. On
 * cancel, only kind 0 acts, by reporting a collect interaction with the status noLogin. The target
 * field holds a different class per kind and is cast to match.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.IFeedMonitorService;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

// Success and cancel callbacks around the favorite action, selected by kind.
public class FavoriteClickAction implements Action {

    /**
     * Must match the class stored in target, or the cast in the chosen branch throws.
     */
    public final int kind;
    // target: VideoFavoriteVM (0) / ClickHandler7 (1) / Function0 (2)
    public Object target;

    public FavoriteClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: reportFavoriteClick(this); return;
            case 1: handleClickHandler(this); return;
            case 2: invokeTarget(this); return;
        }
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0: reportFavoriteNoLogin(this); return;
            case 1: noOpFirst(this); return;
            case 2: noOpSecond(this); return;
        }
    }

    // target = VideoFavoriteVM; kind 0
    public static final void reportFavoriteClick(FavoriteClickAction self) {
        ((VideoFavoriteVM)self.target).doFavorite("click_fav_button");
    }

    // target = ClickHandler7; kind 1
    public static final void handleClickHandler(FavoriteClickAction self) {
        ((ClickHandler7)self.target).performClick();
    }

    // target = Function0; kind 2
    public static final void invokeTarget(FavoriteClickAction self) {
        ((Function0)self.target).invoke();
    }

    // target = VideoFavoriteVM; kind 0
    public static final void reportFavoriteNoLogin(FavoriteClickAction self) {
        // The monitor service is looked up on each cancel rather than kept in a field.
        IFeedMonitorService monitorService = ServiceManager.get().getService(IFeedMonitorService.class);
        VideoFavoriteVM favoriteVM = (VideoFavoriteVM)self.target;
        VideoItemParams item = (VideoItemParams)favoriteVM.getItem();
        // The empty string stands in when there is no item or the item has no event type, so the
        // report is still sent.
        String eventType = "";
        if (item != null) {
            String mEventType = item.mEventType;
            if (mEventType != null) {
                eventType = mEventType;
            }
        }

        monitorService.logInteraction("collect", eventType, "noLogin", false);
    }

    // kind 1; no-op body
    public static final void noOpFirst(FavoriteClickAction self) {
    }

    // kind 2; no-op body
    public static final void noOpSecond(FavoriteClickAction self) {
    }
}
