/*
 * Gson TypeToken subclass that keeps the List<RelativeUserInfo> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.RelativeUserInfo;

import java.util.List;

public class RelativeUserInfoListType extends TypeToken<List<RelativeUserInfo>> {
}
