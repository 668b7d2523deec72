/*
 * Configuration function that points a ContentAssemConfigBase at FeedCleanComponent and the scb
 * view id, changing the config passed in and returning Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clean.FeedCleanComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedCleanBinder extends LambdaBase implements Function1<ContentAssemConfigBase, Unit> {
    public FeedCleanBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ContentAssemConfigBase contentAssemConfigBase) {
        ContentAssemConfigBase config = contentAssemConfigBase;
        // The type is stored as a KClass made through ReflectionFactoryHolder, not as a Java
        // Class.
        config.type = ReflectionFactoryHolder.createKClass(FeedCleanComponent.class);
        config.viewId = com.ss.android.ugc.tiktok.lite.R.id.scb;
        return Unit.INSTANCE;
    }
}
