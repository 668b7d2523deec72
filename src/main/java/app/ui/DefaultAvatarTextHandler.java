/*
 * Defines a handler that casts the value of the profile badge URL property to String and passes it
 * to the assem's setText. A null value is passed on as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAvatarTextHandler extends LambdaBase implements Function2 {
    public DefaultAvatarTextHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        ((FeedAvatarDefaultAssem) o).setText((String) obj);
        return Unit.INSTANCE;
    }
}
