/*
 * Defines a two-argument handler that DefaultAvatarBindAction subscribes to the item view model's
 * live-state property. Under narrow conditions it asks the assem's main view model to refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AwemeFeedCheckAction extends LambdaBase implements Function2 {
    public AwemeFeedCheckAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FeedAvatarDefaultAssem feedAvatarDefaultAssem = (FeedAvatarDefaultAssem) o;
        ActionRef actionRef = (ActionRef) o1;
        VideoItemParams videoItemParams = (VideoItemParams) ItemParamsProvider.getParams(feedAvatarDefaultAssem);
        // When the assem has no item params, the handler does nothing and still returns Unit.
        if (videoItemParams != null) {
            Aweme aweme = videoItemParams.getAweme();
            // A refresh happens only when the action type is 3 and the item is an ad that AdUtils2
            // does not exclude. A null item, a null action or any other type leaves everything as
            // it is.
            if (aweme != null && actionRef != null && actionRef.type == 3 && AdUtils2.isAdAweme(aweme) && !AdUtils2.isAdExcluded(aweme)) {
                feedAvatarDefaultAssem.getMainVm().refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
