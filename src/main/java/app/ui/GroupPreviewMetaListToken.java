/*
 * Gson type token carrying List<? extends GroupPreviewDisplayMeta> for parsing generic lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.publicgroup.data.GroupPreviewDisplayMeta;

import java.util.List;

public final class GroupPreviewMetaListToken extends TypeToken<List<? extends GroupPreviewDisplayMeta>> {
}
