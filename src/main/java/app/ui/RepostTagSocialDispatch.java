/*
 * A two-argument function object that takes a VideoTagContainer and a OneShot holding an Aweme. It
 * consumes the Aweme, passes it to each social tag category protocol in the captured list, and
 * then sets the policy state's visibility to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoSocialTagCategoryProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RepostTagSocialDispatch extends Lambda
        implements Function2 {
    public final List<VideoTagCategoryProtocol> priorityProtocols;

    public RepostTagSocialDispatch(List<? extends VideoTagCategoryProtocol> list) {
        super(2);
        this.priorityProtocols = (List<VideoTagCategoryProtocol>) list;
    }

    @Override
    public final Object invoke(Object videoTagContainer, Object oneShot) {
        VideoTagContainer videoTagContainer2 = (VideoTagContainer) videoTagContainer;
        OneShot<Aweme> oneShot2 = (OneShot) oneShot;
        // A null OneShot does nothing.
        if (oneShot2 != null) {
            Aweme aweme = (Aweme) oneShot2.consume();
            // consume is called before this check. Returning here skips the visibility update when
            // the value is null or the Aweme replaces its recommendation tag by repost.
            if (aweme == null || AwemeBizExtKt.getReplaceRecTagByRepost(aweme)) {
                return Unit.INSTANCE;
            }
            List<VideoTagCategoryProtocol> list = this.priorityProtocols;
            if (list != null) {
                // Keeps only VideoSocialTagCategoryProtocol entries, in list order. For example,
                // out of three protocols with one social entry, only that one is called.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (obj instanceof VideoSocialTagCategoryProtocol) {
                        arrayList.add(obj);
                    }
                }
                // Each kept entry is cast to RepostAwemeConsumer as the loop reaches it; an entry
                // that does not implement it throws ClassCastException.
                for (RepostAwemeConsumer repostAwemeConsumer : (ArrayList<RepostAwemeConsumer>) arrayList) {
                    repostAwemeConsumer.applyToAweme(aweme);
                }
            }
            // Runs even when the protocol list is null, as long as the Aweme passed the checks
            // above.
            videoTagContainer2.getPolicyState().updateVisibility(false);
        }
        return Unit.INSTANCE;
    }
}
