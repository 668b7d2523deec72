package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

/**
 * Handles one action type for an item within a host activity and fragment.
 */
public interface AwemeActionHandler {
    int handle(Aweme aweme, HostActivity hostActivity, String actionType, JSONObject jsonObject, Fragment fragment);
}
