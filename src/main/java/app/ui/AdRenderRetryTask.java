/*
 * Renders an ad Spark for an AdHybridAsyncSparkLoader. It marks the loader, starts its render
 * lifecycle if one exists, and builds an ad hybrid context from the stored page inputs. It then
 * binds a loader binder, creates a SparkView, stores a mixture of the context and view on the
 * loader, and starts loading. run wraps this work in a trace section and swallows only the
 * throwables that the exception filter says to ignore.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridAsyncSparkLoader;

public final class AdRenderRetryTask implements Runnable {
    public final AdHybridAsyncSparkLoader adLoader;
    public final Context context;
    public final String url;
    public final String tag;
    public final Bundle bundle;
    public final CardConfig4 cardConfig;

    public AdRenderRetryTask(
            AdHybridAsyncSparkLoader adLoader,
            Context context,
            String url,
            String tag,
            Bundle bundle,
            CardConfig4 cardConfig
    ) {
        this.adLoader = adLoader;
        this.context = context;
        this.url = url;
        this.tag = tag;
        this.bundle = bundle;
        this.cardConfig = cardConfig;
    }

    public final void renderAd() {
        // The flag is set before rendering begins, so it is already true when the lifecycle and
        // callbacks run.
        this.adLoader.isFromPre = true;
        RenderLifecycle adRenderPipeline = adLoader.getAdRenderLifecycle();
        if (adRenderPipeline != null) {
            adRenderPipeline.start();
        }

        Context context = this.context;
        String url = this.url;
        String tag = this.tag;
        Bundle bundle = this.bundle;
        // cardConfig must be non-null here; a missing lynxCard only leaves the provider null.
        LynxCardConfig2 lynxCardConfig = this.cardConfig.lynxCard;
        AdSparkProvider provider = lynxCardConfig != null
                ? lynxCardConfig.provider
                : null;

        String scene = adLoader.scene;

        AdSparkHybridContext sparkContext = AdSparkHybridFactory.buildContext(
                AdSparkHybridFactory.INSTANCE, context, url, tag, bundle, provider, scene, null, null, null, false, null, 1984);
        // The callback is attached before the view is created and loaded, so the loader's callback
        // can see this load.
        sparkContext.setRenderLoadCallback(adLoader.renderLoadCallback);

        ValueBox<LynxClientAdapter> adapterBox = new ValueBox<>();
        adapterBox.element = new LynxClientAdapter(1);

        Context launchContext = this.context;
        sparkContext.register(SparkBinder.class, new LoaderBinder(cardConfig, launchContext, adapterBox));

        SparkView sparkView = new SparkLauncher(launchContext, sparkContext).create(false);

        // The mixture is stored on the loader before loadUrl, so the loader can reach the view and
        // context while the page loads.
        adLoader.sparkMixture = new AdSparkMixture(sparkContext, sparkView);

        sparkView.loadUrl();
    }

    @Override
    public final void run() {
        Tracer.beginSection("AdHybridAsyncSparkLoader@4832.renderRetry$1");
        try {
            renderAd();
        } catch (Throwable th2) {
            // A throwable the filter ignores ends the render quietly; any other throwable is
            // rethrown to the caller of run.
            if (!ExceptionFilter.shouldIgnore(th2)) {
                throw th2;
            }
        }
        Tracer.endSection("AdHybridAsyncSparkLoader@4832.renderRetry$1");
    }
}
