/*
 * Opens a user profile screen through SmartRouter when given a non-empty uid. It attaches the uid,
 * a secure user id looked up from the contact service, and a click_name enter method. The
 * source-tracking parameters depend on whether the caller supplied a source string.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;

public final class ProfileRouter {

    public static final ProfileRouter INSTANCE = new ProfileRouter();

    /**
     * A null or empty uid returns without building or opening a route; enterFrom must be non-null
     * because its length() is read.
     */
    public static void openUserProfile(String uid, String enterFrom) {
        // Used as a flag: it becomes 1 only when enterFrom is empty, which selects the chat-card
        // parameter set.
        int length = 0;

        if (uid != null) {
            if (uid.length() != 0) {
                ServiceLocator.INSTANCE.getClass();


                Context applicationContext = AppContextProvider.getAppContext();
                SmartRoute route = SmartRouter.buildRoute(applicationContext, "aweme://user/profile/");
                route.withParam("uid", uid);

                IMContactApi.INSTANCE.getClass();
                // The secure id is looked up from the contact service for this uid on every call,
                // not supplied by the caller.
                route.withParam("sec_user_id", ContactServiceHolder.getService().getContactService().getSecUserId(uid));
                route.withParam("enter_method", "click_name");

                if (enterFrom.length() == 0) {
                    length = 1;
                }
                // no explicit source: treat as opened from a chat card
                if (length != 0) {
                    route.withParam("extra_previous_page_position", "card_head");
                    route.withParam("previous_page", "message");
                    route.withParam("enter_from", "chat");
                    route.withParam("extra_from_pre_page", "message");
                } else {
                    // With a source such as "video_sticker_rank_list" from the rank list click,
                    // that same string fills both enter_from and extra_from_pre_page.
                    route.withParam("previous_page_position", "other_places");
                    route.withParam("extra_from_pre_page", enterFrom);
                    route.withParam("enter_from", enterFrom);
                }
                route.open();


            }
        }

    }
}
