/*
 * Global popup task that shows the collaborative-collection intro sheet. canShow gates it on
 * CollaborativeEligibility, and showPopup builds a CollaborativeGuideView inside a TuxSheet, shows
 * it on the activity's fragment manager, records in Keva that the popup has appeared, and logs a
 * show event. The sheet is returned as the popup result, and its dismiss listener is a
 * DismissDispatcher that holds both this task and a FeedAddToFavoritesPopToast built for the same
 * video and entry source.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollectionIntroBehavior;

@PopupName("collaborative_collection_guide")
public final class CollaborativeIntroPopup extends GlobalPopupTaskBase {
    public final HostActivity activity;
    public final String awemeId;
    public final boolean collaborativeEnabled;
    public final String enterFrom;
    public final boolean forceShow;
    public final String subtitle;
    /**
     * Sheet page index passed to setDefaultIndex when the sheet is configured.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final boolean canShow() {
        return CollaborativeEligibility.isEligible();
    }

    @Override
    public final PopupRequest createPopupRequest() {
        HostActivity activity = this.activity;
        // The activity fills both of the first two PopupRequest arguments.
        return new PopupRequest(activity, activity, null);
    }

    /**
     * The toast and the guide view are created before the sheet is set up, so the dismiss listener
     * can be given the toast when it is built.
     */
    @Override
    public final Object showPopup(final PopupRequest request) {
        FeedAddToFavoritesPopToast popToast = new FeedAddToFavoritesPopToast(
                this.awemeId, false, false, true, this.enterFrom, false, 44);
        CollaborativeGuideView collaborativeGuideView = new CollaborativeGuideView(this.activity);
        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
        sheetConfig.setDefaultIndex(DEFAULT_INDEX);
        TuxSheet tuxSheet = sheetConfig.sheet;
        // Swiping is turned off, so the sheet cannot be closed by dragging it down.
        tuxSheet.swipeEnabled = false;
        tuxSheet.contentView = collaborativeGuideView;
        tuxSheet.useAltSheetLayout = false;

        CollectionIntroBehavior collectionIntroBehavior = new CollectionIntroBehavior<>();
        TuxSheet tuxSheet2 = sheetConfig.sheet;
        tuxSheet2.behavior = collectionIntroBehavior;
        tuxSheet2.dismissListener = new DismissDispatcher(popToast, this, 2);
        tuxSheet2.show(this.activity.getSupportFragmentManager(), "collection_invite_intro");
        CollaborativeStorage.INSTANCE.getClass();
        // The "shown" flag is written right after show is called, so it is stored even if the user
        // dismisses the sheet at once.
        CollaborativeStorage.getKeva().storeBoolean("collaborative_pop_up_", true);
        CollectionPopupTracker collectionTracker = CollectionPopupTracker.INSTANCE;
        String from = this.enterFrom;
        collectionTracker.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // putSanitized is used for both parameters, including the caller-supplied enterFrom value.
        paramsBuilder.putSanitized("enter_from", from);
        paramsBuilder.putSanitized("popup_type", "create_co_collection_intro");
        EventLogger13.trackEventAll("ttsocial_co_collection_intro_popup_show", paramsBuilder.params);
        return tuxSheet2;
    }

    @Override
    public final int getPriority() {
        return 8005;
    }

    public CollaborativeIntroPopup(HostActivity activity, String awemeId, String enterFrom,
            String subtitle, boolean collaborativeEnabled, boolean forceShow) {
        this.activity = activity;
        this.awemeId = awemeId;
        this.enterFrom = enterFrom;
        this.subtitle = subtitle;
        this.collaborativeEnabled = collaborativeEnabled;
        this.forceShow = forceShow;
    }
}
