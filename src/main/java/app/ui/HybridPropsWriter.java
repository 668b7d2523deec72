/*
 * Gathers container metadata from a HybridContext into one map of spark_-prefixed properties and
 * writes it to TraceManager under the context's container id. The map holds fifteen fixed fields,
 * runtime extras that hold simple values, and the URL's scheme, host and query parameters. run
 * wraps this work in a TraceLogger section. Throwables that ExceptionFilter accepts are swallowed
 * there, and all others propagate.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import X._0Nkk;
import kotlin.Pair;

/**
 * <p>写入额外数据到 Hybrid Props</p>
 */
public final class HybridPropsWriter implements Runnable {
    public final HybridContext info;

    public HybridPropsWriter(HybridContext info) {
        this.info = info;
    }

    public final void writeExtraInfo() {
        // Values may be null. For example, both Gecko entries are null when mainDocumentGeckoInfo
        // is absent.
        Pair[] pairArr = new Pair[15];
        pairArr[0] = new Pair("spark_bid", this.info.bid);
        pairArr[1] = new Pair("spark_vaid", this.info.vaid);
        pairArr[2] = new Pair("spark_bid_from", this.info.bidFrom);
        pairArr[3] = new Pair("spark_resource_path", this.info.resourcePath);
        pairArr[4] = new Pair("spark_resource_preload_triggered", this.info.resourcePreloadTriggered);
        pairArr[5] = new Pair("spark_ui_type", this.info.uiType.getType());
        pairArr[6] = new Pair("spark_cold_start_engine", this.info.coldStartEngine);
        MainDocumentGeckoInfo mainDocumentGeckoInfo = this.info.mainDocumentGeckoInfo;
        pairArr[7] = new Pair("spark_main_document_gecko_channel", mainDocumentGeckoInfo == null ? null : mainDocumentGeckoInfo.channel);
        MainDocumentGeckoInfo mainDocumentGeckoInfo2 = this.info.mainDocumentGeckoInfo;
        pairArr[8] = new Pair("spark_main_document_gecko_bundle", mainDocumentGeckoInfo2 == null ? null : mainDocumentGeckoInfo2.bundle);
        pairArr[9] = new Pair("spark_use_preload", this.info.usePreload);
        pairArr[10] = new Pair("spark_auto_release_resource_group", this.info.autoReleaseResourceGroup);
        pairArr[11] = new Pair("spark_jsb_optimize", this.info.jsbOptimize);
        pairArr[12] = new Pair("spark_jsb_optimize_v2", this.info.jsbOptimizeV2);
        pairArr[13] = new Pair("spark_enable_auto_hide_loading_script", this.info.enableAutoHideLoadingScript);
        pairArr[14] = new Pair("spark_fmp_value_for_auto_hide_loading_script", this.info.fmpValueForAutoHideLoadingScript);
        // A mutable map is needed because runtime extras and URL properties are added to it
        // afterwards.
        Map props = MapUtilsKt.mutableMapOfPairs(pairArr);
        ExtraRuntimeInfo extraRuntimeInfo = this.info.runtimeInfo;
        LinkedHashMap runtimeExtras = new LinkedHashMap();
        for (Map.Entry entry : extraRuntimeInfo.entrySet()) {
            Object value = entry.getValue();
            // Only non-null Number, String or Boolean values are kept. Lists, maps and other
            // objects are dropped.
            if (value != null && ((value instanceof Number) || (value instanceof String) || (value instanceof Boolean))) {
                runtimeExtras.put(entry.getKey(), entry.getValue());
            }
        }
        // Runtime keys are renamed to "spark_runtime_" followed by SsrTracer.formatKey of the
        // original key.
        HashMap putAllRuntimeExtra = new LinkedHashMap(_0Nkk.LIZIZ(runtimeExtras.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) runtimeExtras.entrySet()) {
            putAllRuntimeExtra.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("spark_runtime_").append(SsrTracer.formatKey((String) entry2.getKey()))), entry2.getValue());
        }
        props.putAll(putAllRuntimeExtra);
        // The scheme and host come from the parsed URL and may be null if the URL lacks them.
        Uri parse = UriProtector.parse(this.info.getUrl());
        props.put("spark_schema_protocol", parse.getScheme());
        props.put("spark_schema_host", parse.getHost());
        for (String str : UriProtector.getQueryParameterNames(parse)) {
            String queryParameter = UriProtector.getQueryParameter(parse, str);
            // A parameter name with no value is skipped. Each kept name becomes
            // "spark_schema_param_" plus its formatted name.
            if (queryParameter != null) {
                props.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("spark_schema_param_").append(SsrTracer.formatKey(str))), queryParameter);
            }
        }
        // All properties are attached to the container id, not the URL.
        TraceManager.setPropertiesWithDefaults(TraceManager.sInstance, this.info.containerId, props);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("HybridPropsExtKt@e470.writeExtraInfoToHybridProps$1");
        try {
            writeExtraInfo();
        }  catch (Throwable th) {
            // Throwables rejected by the filter are rethrown, so only filtered failures are
            // swallowed.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("HybridPropsExtKt@e470.writeExtraInfoToHybridProps$1");
    }
}
