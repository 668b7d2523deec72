/*
 * Defines a handler on the main view model's update-container visibility property. It shows a
 * fixed Feed/avatar hint on the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAvatarHintHandler extends LambdaBase implements Function2 {
    public final boolean enabled;

    public DefaultAvatarHintHandler(boolean z) {
        super(2);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        FeedAvatarDefaultAssem feedAvatarDefaultAssem = (FeedAvatarDefaultAssem) o;
        // A null value means no hint is shown, and an enabled flag suppresses hints completely.
        // The value is never read beyond this null check.
        if (obj != null && !this.enabled) {
            feedAvatarDefaultAssem.showHint(EventKeyFactory.ofPair("Feed", "avatar", 3, null));
        }
        return Unit.INSTANCE;
    }
}
