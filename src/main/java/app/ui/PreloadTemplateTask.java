/*
 * Kotlin Function0 that, when invoked, asks the external info service to preload template
 * libraries for the stored feed page's items, and always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 模板预加载
public final class PreloadTemplateTask implements Function0 {
    public final FeedItemList feedList;

    public PreloadTemplateTask(FeedItemList feedList) {
        this.feedList = feedList;
    }

    @Override
    public final Object invoke() {
        IExternalService externalService = PluggableExtentionKt.pluggableSpi(IExternalService.class);
        // When the pluggable IExternalService is absent, the task does nothing and still returns
        // Unit.
        if (externalService == null) {
            return Unit.INSTANCE;
        }
        externalService.infoService().preloadTemplateLib(this.feedList.getItems());
        return Unit.INSTANCE;
    }
}
