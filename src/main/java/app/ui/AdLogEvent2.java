/*
 * Holds one ad log event: a fixed tag, scene, label, group id and extra, plus two
 * insertion-ordered maps of base and extra parameters that the add methods fill. send passes the
 * event to an AdLogSendTask. It uses the log thread pool from AppLogDependProvider, or a null
 * executor when no dependency is available. It does nothing when the tag, scene or label is empty.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * ad埋点体系
 */
public final class AdLogEvent2 {

    public final String tag;
    public final String scene;
    public final String label;
    public final String groupId;
    public final String extra;

    /**
     * LinkedHashMap keeps first-insertion order; a repeated key overwrites the value but keeps its
     * original position.
     */
    public final Map<String, Object> baseParams = new LinkedHashMap<>();

    public final Map<String, Object> extraParams = new LinkedHashMap<>();

    public AdLogEvent2(String tag,
                       String scene,
                       String label,
                       String groupId,
                       String extra) {
        this.tag = tag;
        this.scene = scene;
        this.label = label;
        this.groupId = groupId;
        this.extra = extra;
    }

    /**
     * 增加基础参数
     */
    public void addBaseParams(Map<String, Object> params) {
        // Entries with null values are skipped, so a null never replaces an existing value.
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Object value = entry.getValue();
            if (value != null) {
                baseParams.put(entry.getKey(), value);
            }
        }
    }

    /**
     * 增加自定义的额外参数
     */
    public void addExtraParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Object value = entry.getValue();
            if (value != null) {
                extraParams.put(entry.getKey(), value);
            }
        }
    }

    /**
     * 增加refer字段
     */
    public void addRefer(Object value) {
        if ("refer".length() == 0) {
            return;
        }
        // 空值和空字符串不记录
        if (value != null && (!(value instanceof String) || ((CharSequence) value).length() != 0)) {
            baseParams.put("refer", value);
        }
    }

    public void addParam(Object value, String key) {
        // The key must be non-null, because its length is read first.
        if (key.length() == 0) {
            return;
        }
        // 空值和空字符串不记录
        if (value != null && (!(value instanceof String) || ((CharSequence) value).length() != 0)) {
            extraParams.put(key, value);
        }
    }

    public void send() {
        // Events built from a null ad, or from an ad without a creative id, have empty fields and
        // stop here.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(scene) || TextUtils.isEmpty(label)) {
            return;
        }
        AdLogSendTask task = new AdLogSendTask(this);
        IAppLogDepend depend = AppLogDependProvider.get();
        TaskExecutor9.callOn(task, depend != null ? depend.getLogThreadPool() : null, null);
    }
}
