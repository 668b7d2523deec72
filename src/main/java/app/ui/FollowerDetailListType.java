/*
 * Gson type token that keeps the List<FollowerDetail> element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.FollowerDetail;

import java.util.List;

public class FollowerDetailListType extends TypeToken<List<FollowerDetail>> {
}
