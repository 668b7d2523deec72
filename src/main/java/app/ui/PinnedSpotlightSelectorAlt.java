/*
 * Predicate given to SchemeOpener.filter that casts each element to SpotlightItem and yields its
 * isPinned flag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;

import kotlin.jvm.functions.Function1;

public final class PinnedSpotlightSelectorAlt extends LambdaBase implements Function1 {
    public PinnedSpotlightSelectorAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SpotlightItem) obj).isPinned;
    }
}
