/*
 * Builds an ExploreBottomTabViewModel from the protocol's host context when invoked, and throws
 * IllegalArgumentException instead of returning null when that context is missing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.explore.entrance.ExploreBottomTabProtocol;

import kotlin.jvm.functions.Function0;

public final class ExploreBottomTabFactory extends LambdaBase implements Function0<ExploreBottomTabViewModel> {
    public final ExploreBottomTabProtocol protocol;

    public ExploreBottomTabFactory(ExploreBottomTabProtocol protocol) {
        super(0);
        this.protocol = protocol;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExploreBottomTabViewModel invoke() {
        // The context is read at invoke time, not at construction, so a context set on the
        // protocol after this factory was made is still used.
        Context context = this.protocol.hostContext;
        if (context == null) {
            "context is null".toString();
            throw new IllegalArgumentException("context is null");
        }
        return new ExploreBottomTabViewModel(context);
    }
}
