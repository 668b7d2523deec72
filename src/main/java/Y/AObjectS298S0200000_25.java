/*
 * Bundles three no-argument callbacks into one Function0 class, choosing the body by the id given
 * at construction and keeping the captured values in two untyped slots. Id 0 reports the items of
 * a feed list as discarded, id 1 hands a feed list to its model, and id 2 builds a size message
 * for a launch record list; any other id makes invoke return null. Each body casts the slots back
 * to the types its constructor stored, so an id must be paired with the matching constructor and
 * argument order.
 */
package Y;

import app.ui.ContentType4;
import app.ui.FeedFetchModel;
import app.ui.InboxEntryType;
import app.ui.LaunchInfo;
import app.ui.ListReporter;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS298S0200000_25 implements Function0 {
    public final /* synthetic */ int $id;
    public Object L$0;
    public Object L$1;

    public AObjectS298S0200000_25(LaunchInfo launchInfo, List list, int id) {
        this.$id = id;
        this.L$0 = launchInfo;
        this.L$1 = list;
    }

    /**
     * Id 1 reads the model from L$1 and the list from L$0, which the non-zero branch sets up; id 0
     * reads them the other way round.
     */
    public AObjectS298S0200000_25(FeedFetchModel feedFetchModel, FeedItemList feedItemList, int id) {
        this.$id = id;
        // Non-zero ids keep the arguments in swapped slots
        if (id != 0) {
            this.L$1 = feedFetchModel;
            this.L$0 = feedItemList;
            return;
        }
        this.L$0 = feedFetchModel;
        this.L$1 = feedItemList;
    }

    public static final Object invoke$0(AObjectS298S0200000_25 self) {
        FeedFetchModel this$0 = (FeedFetchModel) self.L$0;
        // The items are read once and passed to the reporter as the discarded list; STORY and FEED
        // tag the report, and the callback given to it captures the model with id 0.
        List<Aweme> discardedList = ((FeedItemList) self.L$1).getItems();
        this$0.getClass();
        ListReporter.INSTANCE.report(ContentType4.STORY, InboxEntryType.FEED, discardedList, new AObjectS353S0100000_25(this$0, 0));
        return null;
    }

    public static final Object invoke$1(AObjectS298S0200000_25 self) {
        ((FeedFetchModel) self.L$1).handleFeedItemList((FeedItemList) self.L$0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS298S0200000_25 self) {
        LaunchInfo enterFrom = (LaunchInfo) self.L$0;
        List gidList = (List) self.L$1;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("enterFrom(");
        builder.append(enterFrom);
        builder.append(") get record list, size: ");
        builder.append(gidList.size());
        // Returns the result of release, e.g. "enterFrom(X) get record list, size: 3" for a
        // three-element list, where X is the launch info's string form.
        return StringBuilderUtils.release(builder);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
