/*
 * Sends the user to the profile screen by building one route from the given activity, attaching
 * scene, tab and landing-method parameters, and opening it immediately.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import androidx.fragment.app.FragmentActivity;

/* Opens the user profile on the music tab */
public final class ProfileRouter2 {
    public static final ProfileRouter2 INSTANCE;

    static {
        INSTANCE = new ProfileRouter2();
    }

    public static void openProfileRoute(FragmentActivity activity, boolean firstToast) {
        SmartRoute route;
        route = SmartRouter.buildRoute(activity, "aweme://user/profile/");
        route.withParam("from_scene", "1030");
        route.withParam("extra_mob_tab_name", "music");
        // The landing method depends on firstToast: true sends "click_song_first_toast", and false
        // sends "click_song_toast".
        route.withParam("favorite_auto_landing_method", firstToast ?
                "click_song_first_toast" : "click_song_toast"
        );
        route.open();
    }
}
