/*
 * One-argument predicate for list filtering that casts its argument to SpotlightItem and returns
 * its pinned flag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;

import kotlin.jvm.functions.Function1;

public final class PinnedSpotlightSelector extends LambdaBase implements Function1 {
    public PinnedSpotlightSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SpotlightItem) obj).isPinned;
    }
}
