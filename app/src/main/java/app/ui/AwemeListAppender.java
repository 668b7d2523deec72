/*
 * Appends a fixed list of items, given at construction, to the end of each list passed to apply,
 * and reports itself applicable in every case.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeListAppender extends AwemeInterceptor<List<? extends Aweme>> {
    public final List<Aweme> items;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    public AwemeListAppender(List<? extends Aweme> list) {
        super(list);
        // The unchecked cast keeps a reference to the caller's list; it does not copy it.
        this.items = (List<Aweme>) list;
    }

    /**
     * apply needs an ArrayList, and any other List type fails the cast with ClassCastException.
     */
    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ((ArrayList) list).addAll(this.items);
    }
}
