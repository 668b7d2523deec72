/*
 * Holds a fixed list of string keys that mixes Android permission names, dialog and screen
 * identifiers, and bare numeric codes.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PopupKeyList {
   /**
    * The list keeps a duplicate, with POST_NOTIFICATIONS appearing twice, and two entries name the
    * camera and audio permissions together in one comma-separated string, in both orders.
    */
   public static final List<String> popupKeys = CollectionsKt.listOf(new String[]{"338", "location", "477", "follow_your_friends_dialog", "access_facebook_email_dialog", "android.permission.CAMERA", "android.permission.CAMERA, android.permission.RECORD_AUDIO", "android.permission.RECORD_AUDIO, android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS", "profile_view_history_turnon_nscreen", "repost_introduction_nscreen", "view_friends_posts_nscreen", "android.permission.POST_NOTIFICATIONS", "91", "101", "93", "fyp_popup_survey_dialog", "424", "86"});
}
