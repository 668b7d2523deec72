/*
 * A predicate on LinkUser objects that is true only when the user's id is non-null and equal to
 * the captured user id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function1;

public final class MatchUserIdPredicate extends Lambda implements Function1 {
    public final long userId;

    public MatchUserIdPredicate(long heldUserId) {
        super(1);
        this.userId = heldUserId;
    }

    @Override
    public final Object invoke(Object found) {
        Long uid = ((LinkUser) found).getUserId();
        return uid != null && uid == this.userId;
    }
}
