package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function1;

/**
 * Function1 taking a LinkUser. Any other argument type fails on the cast.
 */
public final class LinkUserIdSelectorTwo extends LambdaBase implements Function1 {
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
