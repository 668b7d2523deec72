/*
 * Two-argument callback that casts its first argument to FeedAvatarDefaultAssem, calls
 * refreshAvatar on it, ignores the second argument and returns Unit; any other first argument
 * fails with ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarRefreshInvoker extends LambdaBase implements Function2 {

    public AvatarRefreshInvoker() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object param) {
        ((FeedAvatarDefaultAssem) obj).refreshAvatar();
        return Unit.INSTANCE;
    }
}
