/*
 * Handles one action type for an Aweme with its host activity, JSON payload and fragment,
 * returning an int.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;

public interface AwemeActionHandler {
    int handle(Aweme aweme, FragmentActivity hostActivity, String actionType, JSONObject jsonObject, Fragment fragment);
}
