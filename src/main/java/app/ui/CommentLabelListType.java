/*
 * A Gson TypeToken subclass that keeps the generic type List<CommentLabel> available for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.comment.model.CommentLabel;

import java.util.List;

public class CommentLabelListType extends TypeToken<List<CommentLabel>> {
}
