package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class ComponentRenderEventKeys private constructor() : BaseEventParams() {
    companion object {
        @JvmField val amsUniqueId: NamedTransform
        @JvmField val componentId: NamedTransform
        @JvmField val componentShowCount: NamedTransform
        @JvmField val componentType: NamedTransform
        @JvmField val deviceType: NamedTransform
        @JvmField val failReason: NamedTransform
        @JvmField val geckoChannel: NamedTransform
        @JvmField val geckoDownloadPriority: NamedTransform
        @JvmField val geckoExistence: NamedTransform
        @JvmField val geckoFailErrorCode: NamedTransform
        @JvmField val geckoLoadToShowDuration: NamedTransform
        @JvmField val geckoOrigin: NamedTransform
        @JvmField val geckoStage: NamedTransform
        @JvmField val geckoStatus: NamedTransform
        @JvmField val idfa: NamedTransform
        @JvmField val ifGeckoChannelFromSchema: NamedTransform
        @JvmField val imageLoadStrategy: NamedTransform
        @JvmField val imageLoadToShowDuration: NamedTransform
        @JvmField val imageStatus: NamedTransform
        @JvmField val instance: ComponentRenderEventKeys
        @JvmField val isFallbackRendering: NamedTransform
        @JvmField val isRealVisible: NamedLogicFilter
        @JvmField val isSuccess: NamedTransform
        @JvmField val preloadImageStatus: NamedTransform
        @JvmField val renderFailReason: NamedTransform
        @JvmField val renderStage: NamedTransform
        @JvmField val renderStrategy: NamedTransform
        @JvmField val resUrl: NamedTransform
        @JvmField val resourceLoadStrategy: NamedTransform
        @JvmField val resourceStatus: NamedTransform
        @JvmField val resourceType: NamedTransform
        @JvmField val showType: NamedTransform
        @JvmField val showWithResourceReady: NamedTransform
        @JvmField val systemStartTimestamp: NamedTransform
        @JvmField val templateId: NamedTransform
        @JvmField val vendorId: NamedTransform
        @JvmField val adShowCount: NamedTransform

        init {
            instance = ComponentRenderEventKeys()
            templateId = ParamFactory.longParam("template_id", AFwS244S0000000_16.`get$arr$`(460))
            componentId = ParamFactory.longParam("component_id", null)
            componentType = ParamFactory.stringParam("component_type", null)
            renderStrategy = ParamFactory.stringParam("render_strategy", null)
            isSuccess = ParamFactory.stringParam("is_success", null)
            failReason = ParamFactory.stringParam("fail_reason", null)
            isRealVisible = ParamFactory.boolParam(instance, "is_real_visible")
            showType = ParamFactory.stringParam("show_type", null)
            imageStatus = ParamFactory.stringParam("image_status", null)
            imageLoadToShowDuration = ParamFactory.longParam("image_load_to_show_duration", null)
            resUrl = ParamFactory.stringParam("res_url", null)
            geckoStatus = ParamFactory.longParam("gecko_status", null)
            geckoLoadToShowDuration = ParamFactory.longParam("gecko_load_to_show_duration", null)
            geckoExistence = ParamFactory.intParam("gecko_existence", null)
            deviceType = ParamFactory.intParam("device_type", AFwS244S0000000_16.`get$arr$`(459))
            renderFailReason = ParamFactory.stringParam("fail_reason", null)
            imageLoadStrategy = ParamFactory.stringParam("image_load_strategy", null)
            geckoChannel = ParamFactory.stringParam("gecko_channel", null)
            geckoOrigin = ParamFactory.stringParam("gecko_origin", null)
            geckoDownloadPriority = ParamFactory.stringParam("gecko_download_priority", null)
            geckoStage = ParamFactory.stringParam("gecko_stage", null)
            geckoFailErrorCode = ParamFactory.stringParam("gecko_fail_error_code", null)
            renderStage = ParamFactory.stringParam("render_stage", null)
            showWithResourceReady = ParamFactory.stringParam("show_with_resource_ready", null)
            isFallbackRendering = ParamFactory.stringParam("is_fallback_rendering", null)
            preloadImageStatus = ParamFactory.stringParam("preload_image_status", null)
            systemStartTimestamp = ParamFactory.stringParam("system_start_timestamp", null)
            amsUniqueId = ParamFactory.stringParam("ams_unique_id", null)
            idfa = ParamFactory.stringParam("idfa", null)
            vendorId = ParamFactory.stringParam("vendor_id", null)
            componentShowCount = ParamFactory.longParam("component_show_count", null)
            adShowCount = ParamFactory.longParam("ad_show_count", null)
            resourceType = ParamFactory.stringParam("resource_type", null)
            resourceStatus = ParamFactory.stringParam("resource_status", null)
            resourceLoadStrategy = ParamFactory.stringParam("resource_load_strategy", null)
            ifGeckoChannelFromSchema = ParamFactory.stringParam("if_gecko_channel_from_schema", null)
        }
    }
}
