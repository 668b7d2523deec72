/*
 * A one-argument Kotlin function object: invoke casts its argument to LinkUser and reads its user
 * id, so non-LinkUser arguments raise ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkUserIdSelectorTwo extends Lambda implements Function1 {
    @Override
    public Object invoke(Object userObj) {
        LinkUser user = (LinkUser) userObj;
        user.getUserId();
        throw null;
    }

    protected LinkUserIdSelectorTwo() {
        super(0);
    }
}
