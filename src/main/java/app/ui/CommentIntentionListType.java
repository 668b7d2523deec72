/*
 * Gson type token that captures the generic list of comment intention display info, so the element
 * type is still known to the parser at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commentv2.commentlist.util.CommentIntentionCellUtil;

import java.util.List;

public final class CommentIntentionListType extends TypeToken<List<? extends CommentIntentionCellUtil.CommentIntentionDisplayInfo>> {
}
