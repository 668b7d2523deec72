/*
 * Gson type token that captures the generic type List<DeletedLiveInfo>, so JSON can be
 * deserialized into that list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo;

import java.util.List;

public final class DeletedLiveInfoListType extends TypeToken<List<DeletedLiveInfo>> {
}
