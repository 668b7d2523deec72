/*
 * Carries per-call context shared by the hook tracker and the hooks: the reflection flag and
 * parameter signature fixed at construction, a mutable extras map, the invoked flag set by both
 * tracker phases, the currently open span and call-site data. Each constructor fills a different
 * subset, leaving the rest null.
 */
package app.ui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ExtraInfo9 {

    /**
     * 请求的 api 是否为反射
     */
    public final boolean isReflection;

    /**
     * 参数签名
     */
    public final String parameterSignature;

    /**
     * This initializer runs before every constructor body, so the Map constructor replaces it,
     * possibly with null; putExtra and getExtra both handle that null.
     */
    public Map<String, Object> extra = new HashMap<>();

    /**
     * 拦截器处理过该调用时为 true
     */
    public boolean invoked = false;

    /**
     * 当前拦截器的耗时阶段
     */
    public TraceSpan span;

    /**
     * 调用点所在类的 hash 值
     */
    public String hashOfCallSiteClass;

    /**
     * 代码点标签
     */
    public String[] codePointTags;

    public ExtraInfo9(String parameterSignature) {
        this.isReflection = false;
        this.parameterSignature = parameterSignature;
    }

    /**
     * The int argument is not read; it only tells this constructor apart from the single-String
     * one.
     */
    public ExtraInfo9(String hashOfCallSiteClass, int unused) {
        this.isReflection = false;
        this.parameterSignature = "";
        this.hashOfCallSiteClass = hashOfCallSiteClass;
    }

    public ExtraInfo9(String hashOfCallSiteClass, Map extra) {
        this.isReflection = false;
        this.parameterSignature = "";
        this.extra = extra;
        this.hashOfCallSiteClass = hashOfCallSiteClass;
    }


    public ExtraInfo9(boolean isReflection, String parameterSignature, EncodedText encodedText) {
        this.isReflection = isReflection;
        this.parameterSignature = parameterSignature;
        this.hashOfCallSiteClass = encodedText.hashOfCallSiteClass;
        this.codePointTags = encodedText.codePointTags;
    }

    /**
     * Takes the value before the key; recreates the map when a constructor left it null.
     */
    public final void putExtra(Object value, String key) {
        if (extra == null) {
            extra = new HashMap<>();
        }

        extra.put(key, value);
    }

    /**
     * Returns defaultValue when the map is null or lacks the key; a key mapped to null returns
     * null, because containsKey decides rather than the looked-up value.
     */
    public final Object getExtra(Object defaultValue, String key) {
        Map<String, Object> map = extra;
        if (map == null) {
            return defaultValue;
        }

        return map.containsKey(key) ? extra.get(key) : defaultValue;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ExtraInfo{");
        sb.append("isReflection=").append(isReflection);
        sb.append(", parameterSignature='").append(parameterSignature).append('\'');
        sb.append(", extra=").append(extra);
        sb.append(", hashOfCallSiteClass='").append(hashOfCallSiteClass).append('\'');
        sb.append(", codePointTags=").append(Arrays.toString(codePointTags));
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
