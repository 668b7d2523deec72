/*
 * Callback that configures a ContentAssemConfigBase for LoadMorePanelComponent. It uses that
 * class's reference from ReflectionFactoryHolder.createKClass as type and R.id.n43 as viewId, then
 * returns Unit so it can serve as a Kotlin Function1.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMorePanelComponentBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(LoadMorePanelComponent.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.n43;
        return Unit.INSTANCE;
    }

    public LoadMorePanelComponentBinder() {
        super(1);
    }
}
