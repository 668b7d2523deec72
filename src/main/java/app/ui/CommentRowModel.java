/*
 * Holds mutable data for one comment row. type answers the CommentTypeProvider query, and the
 * factory and holder read the style flag, comment, event type and the other fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.commercialize.model.LinkData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentRowModel implements CommentTypeProvider {
    public int type;
    public boolean commentStyle;
    public CommentStruct commentStruct;
    public Aweme aweme;
    public String eventType;
    public LinkData linkData;

    @Override
    public final int getType() {
        return type;
    }
}
