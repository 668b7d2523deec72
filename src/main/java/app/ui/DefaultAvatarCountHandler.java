/*
 * Defines a handler on the main view model's follow-view visibility property. It passes the
 * integer carried by the value to setCount, but only when it was built with enabled false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAvatarCountHandler extends LambdaBase implements Function2 {
    public final boolean enabled;

    public DefaultAvatarCountHandler(boolean z) {
        super(2);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        FeedAvatarDefaultAssem feedAvatarDefaultAssem = (FeedAvatarDefaultAssem) o;
        // The value arrives wrapped in OneShot and is unwrapped even when it will be ignored. A
        // value that is not a Number would throw a ClassCastException here.
        int intValue = ((Number) ((OneShot) obj).value).intValue();
        if (!this.enabled) {
            feedAvatarDefaultAssem.setCount(intValue);
        }
        return Unit.INSTANCE;
    }
}
