/*
 * A Gson TypeToken subclass that keeps the generic type List<CommentImageStruct> available for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;

import java.util.List;

public class CommentImageListType extends TypeToken<List<CommentImageStruct>> {
}
