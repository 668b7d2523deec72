/*
 * Owns the page data pipeline. A TreeManager builds and merges GoDa V2 trees, and a
 * BatchEventTracker tracks events over the same root and registry while asking this manager for
 * parameters. buildData stores a freshly built tree in currentData, and mergeData derives
 * mergedData from whatever currentData holds at that moment. The pdpLogger and btmParser fields
 * feed the fallback and group parameter lookups, which return null while these fields are unset.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Facade;
import com.bytedance.goda.v2.model.dto.GodaV2Protocol;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * 数据源管理器，统一管理 GoDa V2 协议数据的构建、合并、加载和查询。
 */
public final class DataSourceManager implements CartProvider, ConditionChecker, ParamSource {
    public GodaV2PageInfo currentData;
    public GodaV2PageInfo mergedData;
    public PdpLogger pdpLogger;
    public BtmParser btmParser;
    public final TreeManager dataBuilder;
    public final BatchEventTracker dataLoader;

    public DataSourceManager() {
        HostContext dataDelegate = new HostContext();
        // Installs this manager's HostContext as the process-wide ErrorReporter13 delegate,
        // replacing any delegate set by an earlier instance.
        ErrorReporter13.delegate = dataDelegate;
        TreeManager dataBuilder = new TreeManager(dataDelegate);
        dataBuilder.setGson((JsonObject) GsonProvider.defaultConfig.getValue());
        this.dataBuilder = dataBuilder;
        BatchEventTracker batchEventTracker = new BatchEventTracker(0);
        // The tracker shares the builder's root and registry, so events resolve against the tree
        // being built.
        batchEventTracker.root = this.dataBuilder.root;
        batchEventTracker.registry = this.dataBuilder.getRegistry();
        batchEventTracker.paramSource = this;
        this.dataLoader = batchEventTracker;
        // Completes the loop: the builder notifies the tracker, and the tracker asks this manager
        // for parameters through paramSource.
        this.dataBuilder.notifier = this.dataLoader;
        this.dataLoader.root = this.dataBuilder.root;
    }

    @Override
    public final GodaV2PageInfo getMergedData() {
        return this.mergedData;
    }

    @Override
    public Map<String, Object> getGroupParams(String groupKey) {
        String str;
        BtmParser btmParser = this.btmParser;
        // Without a parser there are no group params; a null key falls back to a fixed default
        // track node.
        if (btmParser == null) {
            return null;
        }
        if (groupKey == null) {
            str = "a2270.b6661";
        } else {
            str = groupKey;
        }
        return SkuParamsConverter.convert(btmParser.parseTrack(str));
    }

    @Override
    public Object getFallbackParam(String slotName) {
        PdpLogger logger = this.pdpLogger;
        Object result = null;
        if (logger == null) {
            return null;
        }
        PageStateHolder ps;
        try {
            // Asks the logger first and blocks the calling thread until the task finishes; a
            // non-null answer wins over the page state.
            Object delegate = CoroutineRunner.runBlocking(new LoggerParamTask(logger, slotName, null));
            if (delegate != null) {
                return delegate;
            }
            ps = logger.getPageState();
        } catch (Exception e) {
            // A failure while querying the logger or reading its page state is reported and ends
            // the lookup with null.
            MonitorUtils.reportDataFetchError(e);
            return null;
        }
        try {
            // A failure in this page-state step is swallowed, leaving result null.
            result = CoroutineRunner.runBlocking(new PageStateParamTask(ps, slotName, null));
        } catch (Exception e) {
            // 页面状态取值失败时按无值处理
        }
        return result;
    }

    @Override
    public boolean checkCondition(ComponentEvent3 event, String stageName) {
        // The condition holds exactly when trackEvent returns true for this stage; the remaining
        // arguments are passed as null.
        return this.dataLoader.trackEvent(stageName, event, null, null, null);
    }

    @Override
    public Object getNodeParam(ComponentEvent3 componentEvent, String slotName) {
        ValueProvider6 valueProvider;
        // Slot values come only from the event's valueProvider; a null event or provider gives
        // null.
        if (componentEvent != null && (valueProvider = componentEvent.valueProvider) != null) {
            return valueProvider.getValue(slotName);
        }
        return null;
    }

    /**
     * 构建原始数据并存储到 currentData。
     */
    public final GodaV2PageInfo buildData(GodaV2Protocol<?> source, GodaV2DataContext requestType) {
        String str;
        LocalExtra localExtra;
        // obtain and release bracket the builder's use, and release yields the finished message
        // text.
        StringBuilder sb = StringBuilders.obtain();
        sb.append("skuId =");
        if (source != null && (localExtra = source.localExtra) != null) {
            str = localExtra.skuId;
        } else {
            str = null;
        }
        sb.append(str);
        sb.append(": facade body size = ");
        GodaV2Facade facade = null;
        if (source != null) {
            facade = source.facade;
        }
        List facadeBody = null;
        if (facade != null) {
            facadeBody = facade.getBody();
        }
        // Logs null instead of a size when the facade or its body is missing.
        sb.append(facadeBody == null ? null : Integer.valueOf(facadeBody.size()));
        String message = StringBuilders.release(sb);
        DebugLogger.log(message);

        // A null source keeps the previous currentData, so the call returns the last built tree,
        // or null if none was built.
        if (source != null) {
            GodaV2PageInfo built = this.dataBuilder.buildTree(source, requestType);
            this.currentData = built;
        }
        return this.currentData;
    }

    /**
     * 合并数据到 currentData，结果存储到 mergedData。
     */
    public final GodaV2PageInfo mergeData(GodaV2Protocol<?> source, GodaV2DataContext requestType, boolean needMerge) {
        String str;
        LocalExtra localExtra;
        StringBuilder sb = StringBuilders.obtain();
        sb.append("skuId=");
        if (source != null && (localExtra = source.localExtra) != null) {
            str = localExtra.skuId;
        } else {
            str = null;
        }
        sb.append(str);
        sb.append(": needMerge = ");
        sb.append(needMerge);
        String message = StringBuilders.release(sb);
        DebugLogger.log(message);

        GodaV2PageInfo merged;
        // Without a source, or when needMerge is false, mergedData is the same object as
        // currentData; otherwise mergeTree combines currentData with the source.
        if (source != null && needMerge) {
            merged = this.dataBuilder.mergeTree(this.currentData, source, requestType);
        } else {
            merged = this.currentData;
        }
        this.mergedData = merged;
        return this.mergedData;
    }
}
