package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import spark.lynx.view.LiteLynxView;

/**
 * Runnable that carries eight values into a pre-layout request. When run, it opens a trace section
 * and fetches the LynxAsyncManager from the cache's preLayoutStore. It then asks that manager to
 * pre-layout the bundle on the given view, passing true and a BulletinPreLayoutCallback built from
 * the cache, index, finish callback, tokens, schema and template key. Errors accepted by
 * ExceptionFilter are swallowed; all other errors propagate to the caller.
 */
public final class BulletinPreLayoutTask implements Runnable {

    public final LynxKitViewCache manager;

    public final String bundleId;

    public final LiteLynxView view;

    /**
     * Not used for the preLayout call itself; it is only forwarded to the callback.
     */
    public final int viewIndex;

    public final BulletinFinishCallback finishCallback;

    /**
     * Shared token map that the task does not read itself; it only hands it to the callback.
     */
    public final ConcurrentHashMap<String, BulletinTokenHolder> tokens;

    public final BulletinSchemaItem schema;

    public final String templateKey;

    public BulletinPreLayoutTask(
            LynxKitViewCache manager,
            String bundleId,
            LiteLynxView view,
            int viewIndex,
            BulletinFinishCallback finishCallback,
            ConcurrentHashMap<String, BulletinTokenHolder> tokens,
            BulletinSchemaItem schema,
            String templateKey
    ) {
        this.manager = manager;
        this.bundleId = bundleId;
        this.view = view;
        this.viewIndex = viewIndex;
        this.finishCallback = finishCallback;
        this.tokens = tokens;
        this.schema = schema;
        this.templateKey = templateKey;
    }

    @Override
    public final void run() {
        String section = "SparkMultiViewsManager@2f75.preLayoutWithConfigurations$1";
        SectionTracer.beginSection(section);

        try {
            // The store's value is fetched on every run and cast, so it must hold a
            // LynxAsyncManager.
            LynxAsyncManager asyncManager = (LynxAsyncManager) this.manager.preLayoutStore.getValue();
            asyncManager.preLayout(
                    this.bundleId,
                    this.view,
                    true,
                    new BulletinPreLayoutCallback(
                            this.manager,
                            this.viewIndex,
                            this.finishCallback,
                            this.tokens,
                            this.schema,
                            this.templateKey
                    )
            );
        } catch (Throwable e) {
            // Ignored errors fall through to endSection; any other error is rethrown before
            // endSection is reached.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        SectionTracer.endSection(section);
    }
}
