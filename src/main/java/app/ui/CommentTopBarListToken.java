/*
 * Gson TypeToken subclass that captures List<CommentTopBarStruct>, so the element type survives
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarStruct;

import java.util.List;

public class CommentTopBarListToken extends TypeToken<List<CommentTopBarStruct>> {
}
