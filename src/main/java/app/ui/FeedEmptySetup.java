/*
 * Fills an AssemConfig2 with FeedEmptyAssem as the assem class and R.id.gnq as the container id,
 * returning Unit. SubSpaceFeedAssembly registers a new instance for a SubSpaceFeedAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedEmptySetup extends LambdaBase implements Function1 {
    public FeedEmptySetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(FeedEmptyAssem.class);
        // DetailEmptyPageSetup writes this same container id.
        config.containerId = R.id.gnq;
        return Unit.INSTANCE;
    }
}
