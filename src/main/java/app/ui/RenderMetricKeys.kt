package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class RenderMetricKeys private constructor() : BaseEventParams() {
    companion object {
        @JvmField val componentId: NamedTransform
        @JvmField val componentType: NamedTransform
        @JvmField val count: NamedTransform
        @JvmField val downloadDuration: NamedTransform
        @JvmField val downloadEnd: NamedTransform
        @JvmField val downloadStart: NamedTransform
        @JvmField val errorCode: NamedTransform
        @JvmField val errorMsg: NamedTransform
        @JvmField val geckoChannel: NamedTransform
        @JvmField val geckoExistence: NamedTransform
        @JvmField val geckoStatus: NamedTransform
        @JvmField val hybridContainerIsNull: NamedLogicFilter
        @JvmField val ifGeckoChannelFromSchema: NamedTransform
        @JvmField val instance: RenderMetricKeys
        @JvmField val isFallbackRendering: NamedTransform
        @JvmField val isPrerender: NamedTransform
        @JvmField val isSuccess: NamedTransform
        @JvmField val origin: NamedTransform
        @JvmField val pageJsonLoadDuration: NamedTransform
        @JvmField val pageJsonParseDuration: NamedTransform
        @JvmField val prerenderFailedStrategy: NamedTransform
        @JvmField val renderDuration: NamedTransform
        @JvmField val renderEnd: NamedTransform
        @JvmField val renderFailReason: NamedTransform
        @JvmField val renderReason: NamedTransform
        @JvmField val renderStart: NamedTransform
        @JvmField val renderStrategy: NamedTransform
        @JvmField val renderTimes: NamedTransform
        @JvmField val resourceLoadDuration: NamedTransform
        @JvmField val resourceOrigin: NamedTransform
        @JvmField val resourceSize: NamedTransform
        @JvmField val resourceType: NamedTransform
        @JvmField val showWithResourceReady: NamedTransform
        @JvmField val templateId: NamedTransform
        @JvmField val templateParseDuration: NamedTransform
        @JvmField val templateParseEnd: NamedTransform
        @JvmField val templateParseStart: NamedTransform
        @JvmField val templateRenderDuration: NamedTransform
        @JvmField val totalDuration: NamedTransform
        @JvmField val url: NamedTransform

        init {
            instance = RenderMetricKeys()
            templateId = ParamFactory.longParam("template_id", AFwS244S0000000_16.`get$arr$`(461))
            componentId = ParamFactory.longParam("component_id", null)
            componentType = ParamFactory.stringParam("component_type", null)
            renderStrategy = ParamFactory.stringParam("render_strategy", null)
            ParamFactory.boolParam(instance, "render_gecko_exist")
            ParamFactory.intParam("render_gecko_load_duration", null)
            ParamFactory.intParam("render_cdn_load_duration", null)
            ParamFactory.intParam("render_gecko_parse_duration", null)
            origin = ParamFactory.stringParam("origin", null)
            pageJsonLoadDuration = ParamFactory.intParam("page_json_load_duration", null)
            pageJsonParseDuration = ParamFactory.intParam("page_json_parse_duration", null)
            showWithResourceReady = ParamFactory.stringParam("show_with_resource_ready", null)
            url = ParamFactory.stringParam("url", null)
            isSuccess = ParamFactory.stringParam("is_success", null)
            resourceType = ParamFactory.stringParam("resource_type", null)
            resourceLoadDuration = ParamFactory.longParam("resource_load_duration", null)
            resourceSize = ParamFactory.longParam("resource_size", null)
            resourceOrigin = ParamFactory.stringParam("resource_origin", null)
            errorCode = ParamFactory.stringParam("error_code", null)
            errorMsg = ParamFactory.stringParam("error_msg", null)
            count = ParamFactory.longParam("count", null)
            hybridContainerIsNull = ParamFactory.boolParam(instance, "hybrid_container_is_null")
            geckoChannel = ParamFactory.stringParam("gecko_channel", null)
            geckoExistence = ParamFactory.longParam("gecko_existence", null)
            geckoStatus = ParamFactory.longParam("gecko_status", null)
            isPrerender = ParamFactory.stringParam("is_prerender", null)
            renderFailReason = ParamFactory.stringParam("render_fail_reason", null)
            renderDuration = ParamFactory.longParam("render_duration", null)
            renderEnd = ParamFactory.longParam("render_end", null)
            templateParseEnd = ParamFactory.longParam("template_parse_end", null)
            templateParseDuration = ParamFactory.longParam("template_parse_duration", null)
            templateRenderDuration = ParamFactory.longParam("template_render_duration", null)
            renderTimes = ParamFactory.longParam("render_times", null)
            downloadStart = ParamFactory.longParam("download_start", null)
            renderReason = ParamFactory.stringParam("render_reason", null)
            prerenderFailedStrategy = ParamFactory.stringParam("prerender_failed_strategy", null)
            totalDuration = ParamFactory.longParam("total_duration", null)
            templateParseStart = ParamFactory.longParam("template_parse_start", null)
            downloadDuration = ParamFactory.longParam("download_duration", null)
            downloadEnd = ParamFactory.longParam("download_end", null)
            renderStart = ParamFactory.longParam("render_start", null)
            isFallbackRendering = ParamFactory.stringParam("is_fallback_rendering", null)
            ifGeckoChannelFromSchema = ParamFactory.stringParam("if_gecko_channel_from_schema", null)
        }
    }
}
