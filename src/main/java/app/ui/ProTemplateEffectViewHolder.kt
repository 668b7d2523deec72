/*
 * Binds pro template effects into a sticker cell and routes their clicks. Clicks go to
 * EffectClickListener only when the feature gate is on and the effect is a pro template of either
 * kind; otherwise the base holder handles them. Binding sets the name and, with the optimized
 * entrance, a bottom-to-top gradient whose start colour comes from a shared cache or an IO lookup.
 * It then chooses the icon URLs, loads them with or without load monitoring, and resets padding
 * and alpha.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.coroutineScope
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pro 模板效果专用的 ViewHolder，支持新旧模板的区分处理
 */
class ProTemplateEffectViewHolder(
    view: View,
    downloadView: StickerDownloadView,
    panelState: StickerController2,
    repository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    val shortVideoContext: ShortVideoContext,
    val onEffectSelected: TemplateEffectApplier<Effect, Int, Int, Unit>
) : BaseEffectHolder(view, downloadView, panelState, repository, dataSource) {

    /**
     * The helper is created only on the first access of its value.
     */
    val lazyHelper = lazy { ProTemplateEffectHelper(shortVideoContext, onEffectSelected) }
    val clickHandler = EffectClickListener(this, panelState)
    /**
     * Id of the effect last bound; async colour lookups compare against it so a reused holder does
     * not show another effect's colour.
     */
    var effectId: String? = null

    /**
     * Both colours are 0, so this transparent gradient is a placeholder until a cached or fetched
     * colour replaces it.
     */
    val gradientDrawable =
        GradientDrawable().apply { colors = intArrayOf(0, 0) }

    override fun onClick(v: View) {
        val effect = data ?: return
        // -1 means the holder has no adapter position, so the click is dropped.
        if (adapterPosition == -1) return

        if (!EffectFeatureGate.isEnabled()) {
            super.onClick(v)
            return
        }

        if (!EffectTypeUtil.isProTemplate(effect) && !EffectTypeUtil.isProTemplateV2(effect)) {
            super.onClick(v)
            return
        }

        clickHandler.onClick(v)
    }

    override fun bindEffectData(position: Int, effect: Effect) {
        super.bindEffectData(position, effect)
        val name = effect.name
        if (TemplateEntranceConfig.isEntranceOptimized()) {
            downloadView.setGradientBgName(name)
        } else {
            downloadView.text = name
        }
        if (TemplateEntranceConfig.isEntranceOptimized()) {
            effectId = effect.effectId
            downloadView.setGradientBgDrawable(gradientDrawable)
            // A cached colour is applied at once; otherwise it is fetched on the IO dispatcher in
            // the lifecycle scope of the view's context, and with no lifecycle owner no lookup
            // runs.
            if (effectColors.containsKey(effect.effectId)) {
                downloadView.setGradientBgDrawable(
                    GradientDrawable().apply {
                        colors = intArrayOf(effectColors[effect.effectId] ?: 0, 0)
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    }
                )
            } else {
                downloadView.context.lifecycleOwnerOf()?.lifecycle?.coroutineScope?.launch {
                    // A null colour ends the coroutine, leaving the placeholder and caching
                    // nothing.
                    val colors = withContext(Dispatchers.IO) {
                        BdmpClient.getBgColor(effect)
                    } ?: return@launch
                    // The colour is applied only if the holder still shows the same effect, but it
                    // is cached either way.
                    if (effect.effectId == effectId) {
                        downloadView.setGradientBgDrawable(
                            GradientDrawable().apply {
                                this.colors = intArrayOf(colors, 0)
                                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                            }
                        )
                    }
                    effectColors[effect.effectId] = colors
                }
            }
        }

        // load sticker image
        val removeIconUris = EffectExtraHelper.getExtra(effect)?.let { extra ->
            val fileName = extra.optString("template_rect_uri")
            // When "template_rect_uri" is set, the icon becomes one URL with the same scheme and
            // authority and path "<text before the last '/'>/<fileName>". No URL, no path or no
            // '/' gives null, which falls back to the full icon URL list.
            if (fileName.isNullOrEmpty()) {
                null
            } else {
                effect.iconUrl.urlList.firstOrNull()?.let {
                    UriProtector.parse(it)?.let { uri ->
                        val path = uri.path ?: return@let null
                        // For path /a/b/icon.png and fileName rect.png, the prefix is /a/b and the
                        // new path /a/b/rect.png.
                        val index = path.lastIndexOf("/")
                        if (index < 0) return@let null
                        val prefix = path.substring(0, index)
                        Collections.singletonList(
                            Uri.Builder()
                                .scheme(uri.scheme)
                                .authority(uri.authority)
                                .path("$prefix/$fileName")
                                .build()
                                .toString()
                        )
                    }
                }
            }
        } ?: effect.iconUrl.urlList

        // With compression on, the whole URL list goes to the loader; otherwise only the first URL
        // loads, and an empty list loads nothing.
        if (FeatureConfigHolder.instance.isCompressEnabled()) {
            // When both timeouts are -1, the load gets no monitor or listener; any other value
            // attaches StickerLoadMonitor and a ChainedImageListener2.
            if (panelState.downloadTimeout == -1L &&
                panelState.retryTimeout == -1L
            ) {
                EffectImageLoader.loadList(
                    downloadView,
                    effect,
                    removeIconUris,
                    null,
                    null
                )
            } else {
                EffectImageLoader.loadList(
                    downloadView,
                    effect,
                    removeIconUris,
                    StickerLoadMonitor(),
                    ChainedImageListener2(panelState, effectLogger, 1)
                )
            }
        } else {
            removeIconUris.firstOrNull()?.let { uri ->
                if (panelState.downloadTimeout == -1L &&
                    panelState.retryTimeout == -1L
                ) {
                    EffectImageLoader.load(downloadView, effect, uri, null, null)
                } else {
                    EffectImageLoader.load(
                        downloadView,
                        effect,
                        uri,
                        StickerLoadMonitor(),
                        ChainedImageListener2(panelState, effectLogger, 1)
                    )
                }
            }
        }

        itemView.contentDescription = effect.name

        if (effect.needsPadding()) {
            // Effects needing padding get a 3dp inset on every side; others are reset to 0 because
            // the image view is reused across binds.
            downloadView.imageView.setPadding(
                DisplayUtils.dpToPxSystem(3f).toInt(),
                DisplayUtils.dpToPxSystem(3f).toInt(),
                DisplayUtils.dpToPxSystem(3f).toInt(),
                DisplayUtils.dpToPxSystem(3f).toInt(),
            )
        } else {
            downloadView.imageView.setPadding(0, 0, 0, 0)
        }

        // Alpha is reset to fully opaque on every bind.
        applyAlpha(itemView, 1f)
    }

    /**
     * The colour map is shared by all holders, so a colour fetched once is reused for the same
     * effect id across rebinds; nothing in this class removes entries.
     */
    companion object {
        // Cached gradient start colors, keyed by effect id
        val effectColors: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    }
}
