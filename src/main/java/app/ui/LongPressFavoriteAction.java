/*
 * Zero-argument lambda run for a favorite long press. It first logs a "long_press_favorite" event
 * with enter_from and group_id taken from the view model and its item. Then, for a logged-in user
 * with a nonzero GroupIdExperiment value, it sends the on-screen bounds of a view in the content
 * view to the item's DataCenter under "video_favorite_button_long_click". Each part is skipped on
 * its own when its inputs are missing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongPressFavoriteAction extends LambdaBase implements Function0 {
    public final VideoFavoriteAssem assem;

    @Override
    public final Object invoke() {
        VideoFavoriteAssem assemRef = this.assem;
        VideoFavoriteVM vm = assemRef.getViewModel();
        VideoItemParams params = (VideoItemParams) vm.getItem();

        if (params != null) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                ParamsBuilder builder = new ParamsBuilder();
                String eventType = vm.eventType;
                // Null strings become "" so putSanitized always gets a value; group_id below gets
                // the same fallback.
                if (eventType == null) {
                    eventType = "";
                }
                builder.putSanitized("enter_from", eventType);
                String groupId = aweme.getGroupId();
                if (groupId == null) {
                    groupId = "";
                }
                builder.putSanitized("group_id", groupId);
                EventTracker43.trackEventAll("long_press_favorite", builder.params);
            }
        }

        AccountUserServiceImpl user = (AccountUserServiceImpl) ServiceLocator31.getService();
        // A zero experiment value skips the bounds step even for a logged-in user.
        if (user.isLogin() && ((Number) GroupIdExperiment.lazyValue.getValue()).intValue() != 0) {
            int[] bounds = new int[4];
            Rect rect = new Rect();
            View view = assemRef.getContentView().findViewById(R.id.h_j);
            // If the view is not found, the Rect keeps its default zeros, so the bounds sent are
            // all 0.
            if (view != null) {
                view.getGlobalVisibleRect(rect);
            }
            bounds[0] = rect.left;
            bounds[1] = rect.top;
            bounds[2] = rect.right;
            bounds[3] = rect.bottom;

            ItemHolder5 holder = assemRef.itemHolder;
            Object obj = holder != null ? holder.itemParams : null;
            VideoItemParams itemParams = (VideoItemParams) obj;
            DataCenter dataCenter = itemParams != null ? itemParams.dataCenter : null;
            // The bounds are sent only when the holder, its itemParams and their dataCenter are
            // all non-null.
            if (dataCenter != null) {
                dataCenter.VF2(bounds, "video_favorite_button_long_click");
            }
        }

        return Unit.INSTANCE;
    }

    public LongPressFavoriteAction(VideoFavoriteAssem assem) {
        super(0);
        this.assem = assem;
    }
}
