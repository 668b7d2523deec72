/*
 * Step that is always applicable and appends one NoticeAweme to the end of the list; the list must
 * be an ArrayList for the cast to succeed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class NoticeInserter extends AwemeInterceptor<Unit> {
    public NoticeInserter() {
        super(/* state= */ Unit.INSTANCE);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ((ArrayList) list).add(new NoticeAweme());
    }
}
