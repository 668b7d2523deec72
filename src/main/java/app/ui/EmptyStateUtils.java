/*
 * Builds the empty-state model for the favorites list and opens the login dialog for a favorite
 * action.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyStateUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sets title, description and a music note icon. iconType 0 goes with the icon builder, as in
     * FeedStatusViewer's empty state.
     */
    public static final StatusModel buildFavoriteEmptyStatus(Fragment fragment) {
        StatusModel statusModel = new StatusModel();
        statusModel.title = fragment.getString(R.string.lbb);
        statusModel.description = fragment.getString(R.string.kkt);
        IconDrawableBuilder iCon = new IconDrawableBuilder();
        iCon.iconRes = R.raw.icon_large_music_note;
        iCon.iconAttr = R.attr.a0z;
        statusModel.iconType = 0;
        statusModel.icon = iCon;
        return statusModel;
    }

    public static final void showFavoriteLogin(Activity activity, String str) {
        // Passes the fixed tag click_favorite_music with the caller's string and two null
        // arguments.
        LoginDialogHelper.showLoginDialog(activity, str, "click_favorite_music", null, null);
    }
}
