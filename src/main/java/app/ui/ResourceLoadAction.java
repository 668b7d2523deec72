/*
 * No-argument lambda that sets up the view's Spark context and then fetches a template for a URL
 * from the first source available: a resolved resource manager token, then the view's resource
 * service, then a plain URL load.
 */
package app.ui;

import com.bytedance.lynx.hybrid.service.IResourceServiceX;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceLoadAction extends LambdaBase implements Function0 {

    public final LynxKitView view;
    public final String url;
    public final long startTime;

    public ResourceLoadAction(LynxKitView view, String url, long startTime) {
        super(0);
        this.view = view;
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        view.initSparkContext();
        // The token is resolved from the view's hybrid context, read after initSparkContext has
        // run.
        IResourceManagerToken token = ServiceContainer.resolve(view.getHybridContext(), false, null, 3);
        if (token != null) {
            view.fetchTemplateFromForest(this.url, this.startTime, token);
        } else {
            IResourceServiceX resourceService = view.resourceService;
            if (resourceService != null) {
                view.fetchTemplateResource(this.url, this.startTime, resourceService);
            } else {
                // Reached only when both the token and the resource service are null.
                view.loadTemplateFromUrl(this.url);
            }
        }
        return Unit.INSTANCE;
    }
}
