/*
 * Checks the assem's source state each time it is invoked, ignoring both arguments. When the page
 * info has a non-empty postList, the view is hidden and removeBannerItem is called on the view
 * model. In every other case applyTopMargin is applied to the view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.HomePageInfo;

public final class FeedEmptyPostsCheckAlt extends LambdaBase implements Function2 {
    public final FeedEmptyAssem assem;
    public final View view;

    public FeedEmptyPostsCheckAlt(View view, FeedEmptyAssem assem) {
        super(2);
        this.assem = assem;
        this.view = view;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        SubSpaceFeedState spaceFeedState = this.assem.findSource();
        HomePageInfo homePageInfo = null;
        if (spaceFeedState != null) {
            homePageInfo = spaceFeedState.pageInfo;
        }
        // hasPosts stays false for a null source, null page info, or a null or empty list. Any of
        // these sends control to the top-margin branch.
        boolean hasPosts = false;
        if (homePageInfo != null) {
            List<SpacePost> list = homePageInfo.postList;
            if (list != null && !list.isEmpty()) {
                hasPosts = true;
            }
        }
        if (hasPosts) {
            // Passes Android's View.GONE value (8), so the view leaves the layout.
            ViewUtils5.setVisibility(8, this.view);
            this.assem.getVm().removeBannerItem();
        } else {
            this.assem.applyTopMargin(this.view);
        }
        return Unit.LIZ;
    }
}
