/*
 * Declares the draft parameter keys on an AbsAdKeys object, each typed by its ParamKeyFactory
 * call: enumKey, getBoolFrom, longKey, intKey or getNullKey. Most pass the lambda it != null as
 * their second argument, while refer, screenshotPreloadSource and packEndLayerShowType pass null
 * instead.
 */
package app.ui

object DraftParamKeys : AbsAdKeys() {

    val backgroundType = ParamKeyFactory.enumKey("background_type") { it != null }

    val isLynx = ParamKeyFactory.getBoolFrom("is_lynx") { it != null }

    val refer = ParamKeyFactory.getNullKey("refer", null)

    val componentId = ParamKeyFactory.longKey("component_id") { it != null }

    val templateId = ParamKeyFactory.longKey("template_id") { it != null }

    val componentType = ParamKeyFactory.getNullKey("component_type") { it != null }

    val screenshotCaptureStatus = ParamKeyFactory.getNullKey("screenshot_capture_status") { it != null }

    val screenshotDownloadStatus = ParamKeyFactory.getNullKey("screenshot_download_status") { it != null }

    val endlayerShowStatus = ParamKeyFactory.getNullKey("endlayer_show_status") { it != null }

    val screenshotPreloadSource = ParamKeyFactory.getNullKey("screenshot_preload_source", null)

    val screenshotResourceChannel = ParamKeyFactory.getNullKey("screenshot_resource_channel") { it != null }

    val packEndLayerShowType = ParamKeyFactory.intKey("pack_end_layer_show_type", null)
}
