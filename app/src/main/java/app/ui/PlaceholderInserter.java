/*
 * Appends one SpacerAweme to the end of the list, but only when feedState.showAidItems holds at
 * least one item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PlaceholderInserter extends AwemeInterceptor<Unit> {
    public final FeedListState2 feedState;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return !this.feedState.showAidItems.isEmpty();
    }

    public PlaceholderInserter(FeedListState2 feedState) {
        super(/* state= */ Unit.INSTANCE);
        this.feedState = feedState;
    }

    /**
     * apply needs an ArrayList, because other list types fail the cast before anything is added.
     */
    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ((ArrayList) list).add(new SpacerAweme());
    }
}
