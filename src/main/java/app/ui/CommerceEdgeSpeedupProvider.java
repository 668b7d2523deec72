/*
 * Deferred lookup of EdgeSpeedupAbility for a commerce video. The delegate's baseHolder is read
 * when invoke runs, not at construction, so the result follows the holder the delegate has at that
 * time.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility;

import kotlin.jvm.functions.Function0;

public final class CommerceEdgeSpeedupProvider extends LambdaBase implements Function0 {
    public final CommerceVideoDelegateKt delegate;

    public CommerceEdgeSpeedupProvider(CommerceVideoDelegateKt commerce) {
        super(0);
        this.delegate = commerce;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityScopeProvider.resolve(this.delegate.baseHolder), EdgeSpeedupAbility.class, null);
    }
}
