/*
 * Defines a handler that forwards each FollowStatusEvent from the item view model's follow
 * property directly to the assem's onFollowEvent. It always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAvatarFollowHandler extends LambdaBase implements Function2 {
    public DefaultAvatarFollowHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        ((FeedAvatarDefaultAssem) o).onFollowEvent((FollowStatusEvent) obj);
        return Unit.INSTANCE;
    }
}
