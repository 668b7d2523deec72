package app.ui

import com.zenlafen.tasm.TemplateBundle

/**
 * @param bundle 预加载的template bundle
 * @param geckoSourceType gecko资源源
 */
data class PdpLynxPreloadVO(
    val bundle: TemplateBundle,
    val prefetchType: Int,
    val geckoSourceType: String,
    val firstScreenResource: Boolean
)
