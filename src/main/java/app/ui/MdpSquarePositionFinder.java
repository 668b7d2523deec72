/*
 * Records the index of the first square-type item in feedState.squarePosition, without changing
 * the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.List;

public final class MdpSquarePositionFinder extends AwemeInterceptor<FeedListState2> {
    public final FeedListState2 feedState;

    public MdpSquarePositionFinder(FeedListState2 feedListState2) {
        super(feedListState2);
        this.feedState = feedListState2;
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        int i = 0;
        // For example [A, B, Square] stores 2; with no square item the field keeps whatever value
        // it had before.
        for (Object obj : (ArrayList) list) {
            if (AwemeExtKt.isMDPSquareType((Aweme) obj)) {
                this.feedState.squarePosition = i;
                // Returning here keeps the first match, so later square items do not overwrite it.
                return;
            }
            i++;
        }
    }
}
