/*
 * Builds a Lynx-based kit view for a hybrid container from a schema parameter and context.
 * createView runs one long sequence: it starts async init, records timing stages into the
 * context's performance metrics and syncs A/B parameters into the container registry. It then
 * validates the URL and view type, parses the schema and fills missing bundle data from context
 * services. Finally it builds the view, fires ready and visible events and registers monitoring.
 * Validation failures return null rather than throwing, and the scene value computed early is
 * stored last.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.util.LruCache;

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.mt.protector.impl.UriProtector;
import com.zenlafen.tasm.LynxBackgroundRuntime;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.base.TraceEvent;

import java.nio.ByteBuffer;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import spark.lynx.view.LiteLynxView;

public final class LynxKitViewProvider implements HybridViewProvider {
    /**
     * Fixed type this provider serves; createView rejects any context whose params report a
     * different type.
     */
    public final BridgeEvent viewType = BridgeEvent.LYNX;

    @Override
    public final KitView createView(HybridSchemaParam hybridSchemaParam,
                              HybridContext hybridContext,
                              Context context,
                              KitEventListener lifeCycle) {
        // Requested first, before any timing or parsing; the result is not awaited here.
        HybridLynxInitializer.INSTANCE.initLynxAsync();

        // Timing record tied to this context; the stage traces below write their returned values
        // into its fields.
        PerformanceMetrics perf = SparkUrlUtils.loadTimings(hybridContext);
        // One call marks both the end of view init and the start of inner preparation with the
        // same current time.
        perf.lynxViewInitEnd = SsrTracer.trace(hybridContext,
                new PerfStage[]{PerfStage.LYNX_VIEW_INIT_END, PerfStage.SPARK_PREPARE_INNER_START},
                System.currentTimeMillis());

        perf.globalPropsStart = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.PREPARE_GLOBAL_PROPS_START}, null);
        LazyHolder<GlobalPropsHelper> globalPropsHolder = GlobalPropsHelper.instanceHolder;
        ContainerRegistry.getInstance().bindContext(context, hybridContext);
        HybridContextCompanion.injectServices(hybridContext, hybridContext.containerId);
        // If the container's scheme already carries ab_params, the registry copy is dropped;
        // otherwise cached A/B extras are looked up by the context's ab key and registered.
        if (SchemeParams.getParams(hybridContext.containerId).containsKey("ab_params")) {
            ContainerRegistry.getInstance().removeAbParams(hybridContext.containerId);
        } else {
            LruCache<String, TemplateCacheEntry> cache = LayoutCache.cache;
            // Memory cache first, then the persisted store only on a miss; if both return null
            // nothing is registered.
            TemplateCacheEntry fe = LayoutCache.getCached(hybridContext.getAbKey());
            if (fe == null) {
                fe = LayoutCache.loadPersisted(hybridContext.getAbKey());
            }
            if (fe != null) {
                Object extras = fe.value;
                // An entry whose value is null is treated like a miss.
                if (extras != null) {
                    ContainerRegistry.getInstance().putAbParams(
                            hybridContext.containerId,
                            PairMaps.mapOf(new Pair<>("abParams", extras))
                    );
                }
            }
        }

        perf.globalPropsEnd = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.PREPARE_GLOBAL_PROPS_END}, null);
        // Prefers url and falls back to surl when url is null or empty; for example, url "" with
        // surl set parses surl.
        Uri parsedUri = (hybridSchemaParam.getUrl() == null || hybridSchemaParam.getUrl().length() == 0)
                ? UriProtector.parse(hybridSchemaParam.getSurl())
                : UriProtector.parse(hybridSchemaParam.getUrl());
        // Opaque URIs have no path or query to read, so they are logged and the method returns
        // null instead of a view.
        if (parsedUri.isOpaque()) {
            Logger.INSTANCE.log(
                    StringBuilderPool.release(StringBuilderPool.obtain().append(parsedUri).append(" isn't a hierarchical URI.")),
                    LogLevel.E,
                    "LiteLynxKitViewProvider");
            return null;
        }

        // Null params yield null here, which never equals LYNX, so such a context is also rejected
        // with error 103 and a null return.
        if (viewType != (hybridContext.hybridParams != null ? hybridContext.hybridParams.getType() : null)) {
            ErrorMonitor.reportError(null, hybridContext.containerId,
                    new ContainerError(103, StringBuilderPool.release(StringBuilderPool.obtain().append("Type ")
                            .append((hybridContext.hybridParams != null) ? hybridContext.hybridParams.getType() : null)
                            .append(" not support")),
                            hybridContext.vaid != null ? hybridContext.vaid : "",
                            hybridContext.bid != null ? hybridContext.bid : ""));
            Logger.logWithTag(Logger.INSTANCE,
                    StringBuilderPool.release(StringBuilderPool.obtain().append("Type ")
                            .append((hybridContext.hybridParams != null) ? hybridContext.hybridParams.getType() : null)
                            .append(" not support")),
                    null, null, 6);
            return null;
        }
        SsrTracer.traceStages(hybridContext, new PerfStage[]{PerfStage.PREPARE_COMPONENT_START});
        SparkUrlUtils.applySchema(hybridContext, hybridSchemaParam);

        // Taken once; used both as the context's create time and as the base for the creation cost
        // log.
        long startMs = System.currentTimeMillis();
        KitMultiplexer tracer = new KitMultiplexer(hybridContext, lifeCycle);
        hybridContext.setCreateTime(startMs);

        // Scene reported to the context: 2 when the view comes from preload, 0 otherwise.
        Integer scene = hybridContext.usePreload ? 2 : 0;
        // Preloaded views also get usePreload=1 in the params extras, skipped when params is null.
        if (hybridContext.usePreload) {
            HybridParamsHolder params = hybridContext.hybridParams;
            if (params != null) {
                params.putExtras(PairMaps.mapOf(new Pair<>("usePreload", "1")));
            }
        }
        // An uninitialized state is reported as error 101 and logged, but creation continues past
        // this block.
        if (!LynxInitState.initialized) {
            HybridLynxInitializer.INSTANCE.onInitFailed(null);
            ErrorMonitor.reportError(null, hybridContext.containerId,
                    new ContainerError(101, "lynxKit not inited, please trigger HybridKit.initLynxKit() at first",
                            hybridContext.vaid != null ? hybridContext.vaid : "",
                            hybridContext.bid != null ? hybridContext.bid : ""));
            Logger.INSTANCE.log("lynxKit not inited, please trigger HybridKit.initLynxKit() at first", LogLevel.E,
                    "LiteLynxKitViewProvider");
        }

        SsrTracer.traceStages(hybridContext, new PerfStage[]{PerfStage.PARSE_SCHEMA_START});
        // The cast relies on the LYNX type check above, which also ensures params is non-null
        // here.
        LynxTemplateContext params = (LynxTemplateContext) hybridContext.hybridParams;
        SchemaParser.parse(params, hybridSchemaParam);
        SsrTracer.traceStages(hybridContext, new PerfStage[]{PerfStage.PARSE_SCHEMA_END});

        // Each bundle form is taken from a context service only when schema parsing left it null,
        // so values from the schema win.
        if (params.getBundleBytes() == null) {
            params.setBundleBytes(hybridContext.getService(byte[].class));
        }
        if (params.getBundleBuffer() == null) {
            params.setBundleBuffer(hybridContext.getService(ByteBuffer.class));
        }
        if (params.getBundle() == null) {
            params.setBundle(hybridContext.getService(TemplateBundle.class));
        }
        // Paired with the call after LiteLynxView is built; both use the same label to bracket
        // creation.
        TraceEvent.LIZLLL("CreateLynxView");
        perf.lynxViewInitStart = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.LYNX_VIEW_INIT_START}, null);

        // Hidden is signalled first to the multiplexer, then to each node in the context's linked
        // chain, following next until it is null; an absent head skips the loop.
        tracer.onPageHidden();
        // Walk the chain of nodes registered on the context.
        KitNodeBase pageHidden = hybridContext.getService(KitNodeBase.class);
        if (pageHidden != null) {
            do {
                KitNodeBase ps = pageHidden;
                ps.onPageHidden();
                pageHidden = ps.next;
            } while (pageHidden != null);
        }

        // The background runtime moves from context to params: it is read, then removed so the
        // context no longer hands it out.
        params.backgroundRuntime = hybridContext.getService(LynxBackgroundRuntime.class);
        hybridContext.removeService(LynxBackgroundRuntime.class);

        // Prefetch state is cleared before the view exists.
        hybridContext.removeService(PrefetchState.class);

        // The underlying kit view is built from the parsed URI string; the wrapper's view group,
        // or null without a wrapper, is attached next.
        LynxKitView kitView = CacheKeyGenerator.create(params, hybridContext, context,
                parsedUri.toString());
        LynxViewGroupWrapper groupWrapper = hybridContext.lynxViewGroupWrapper;
        kitView.viewGroup = groupWrapper != null ? groupWrapper.viewGroup : null;
        Logger.logWithTag(Logger.INSTANCE,
                StringBuilderPool.release(StringBuilderPool.obtain().append("createKitView url: ").append(parsedUri)
                        .append(", lynxViewGroup: ").append((hybridContext.lynxViewGroupWrapper != null) ? hybridContext.lynxViewGroupWrapper.viewGroup : null)),
                null, "Embed", 2);
        perf.customInitStart = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.CUSTOM_INIT_START}, null);
        // Optional hook that receives the raw kit view before wrapping; it runs between the custom
        // init start and end stages, and the end time is stored as fetchStartMs.
        Function1 callback = (Function1) params.callback;
        if (callback != null) {
            callback.invoke(kitView);
        }
        perf.fetchStartMs = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.CUSTOM_INIT_END}, null);

        // Wraps the kit view, passing the multiplexer built from the caller's listener.
        LiteLynxView view = new LiteLynxView(context, hybridContext, kitView, params, tracer);
        TraceEvent.LJII("CreateLynxView");

        // The lifecycle is fetched again before each event, and each call is skipped when it is
        // null.
        KitEventListener listener = view.getLynxKitLifeCycle();
        if (listener != null) {
            listener.onPageReady();
        }
        listener = view.getLynxKitLifeCycle();
        if (listener != null) {
            listener.onPageVisible(view);
        }
        // Cost covers everything since startMs; for example, a start at 1000 and a current time of
        // 1085 logs 85.
        Logger.INSTANCE.log(
                StringBuilderPool.release(StringBuilderPool.obtain().append("createLynxView cost: ").append(System.currentTimeMillis() - startMs)),
                LogLevel.I,
                "LiteLynxKitViewProvider");
        MonitorFactory monitorFactory = MonitorFactory.INSTANCE;
        // Monitoring is always enabled for this view and tagged with the context's bid and vaid.
        LynxMonitorConfig monitorConfig = new LynxMonitorConfig(hybridContext.bid, new MonitorExtras());
        monitorConfig.enableMonitor = true;
        monitorConfig.vaid = hybridContext.vaid;
        LynxViewMonitor.INSTANCE.registerLynxViewMonitor(view, monitorConfig);
        // Scene computed earlier: 2 for preload, 0 otherwise, stored as an Integer under
        // spark_scene.
        hybridContext.getCustomParams().put("spark_scene", scene);
        return view;
    }

    @Override
    public final BridgeEvent getViewType() {
        return viewType;
    }
}
