/*
 * Bridge parameter model for an app-download request. Each getter is bound by XParamField to the
 * JSON key named in keyPath. Every field is marked not required, so any getter may return null.
 * Numeric flags come back as Number and switches as Boolean, while extParam carries an open map of
 * further values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface AppDownloadParams extends XBaseParamModel {

    @XParamField(keyPath = "creative_id", isGetter = true, required = false)
    String getCreativeId();

    @XParamField(keyPath = "log_extra", isGetter = true, required = false)
    String getLogExtra();

    @XParamField(keyPath = "app_id", isGetter = true, required = false)
    String getAppId();

    @XParamField(keyPath = "download_url", isGetter = true, required = false)
    String getDownloadUrl();

    @XParamField(keyPath = "direct_download", isGetter = true, required = false)
    Number getDirectDownload();

    @XParamField(keyPath = "app_store_enabled", isGetter = true, required = false)
    Boolean getAppStoreEnabled();

    @XParamField(keyPath = "app_store_reuse_disabled", isGetter = true, required = false)
    Boolean getAppStoreReuseDisabled();

    @XParamField(keyPath = "skan_parameters", isGetter = true, required = false)
    String getSkanParameters();

    @XParamField(keyPath = "preload_web", isGetter = true, required = false)
    Number getPreloadWeb();

    /**
     * This key is camel case, unlike the snake-case keys above, so the sender must use exactly
     * "extParam".
     */
    @XParamField(keyPath = "extParam", isGetter = true, required = false)
    Map<String, Object> getExtParam();
}
