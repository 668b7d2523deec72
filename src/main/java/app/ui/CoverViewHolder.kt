package app.ui

import android.graphics.Bitmap
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.discover.experiment.DiscoveryFpsOptExperiment
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS187S0000000_12

class CoverViewHolder(refresh : RefreshListener4,view: View,listener: AwemeHolderListener) : CoverLoadingViewHolder(view) {
    var holderListener = listener
    val refreshListener = refresh
    val coverMask: View?
    var coverWidth = 0
    var coverHeight = 0
    val extraView: View?


    init {
        computeSize()
        extraView = view.findViewById(R.id.t3v)

        coverView = view.findViewById<View>(R.id.apz) as SmartImageView?
        ViewUtils2.bindClickListener(coverView) { v -> holderListener.onCoverClick(this, aweme, v.id) }
        val cover: View = coverView!!
        cover.foreground = cover.context.getDrawable(R.drawable.bil)
        coverMask = itemView.findViewById(R.id.video_cover_mask)
        ViewUtils2.changeVisibility(8, coverMask)
    }

    override fun bindCoverData() {
        val aweme = aweme ?: return
        val video = aweme.video ?: return
        if (!Argb8888CoverSwitch.isEnabled()) {
            if (tryLoadDynamicCover(video, "CoverViewHolder")) {
                dynamicCoverLoaded = true
                return
            } else {
                bindCoverImage(video.cover, "CoverViewHolder", null, null)
                return
            }
        }
        if (!loadCoverWithConfig(video, "CoverViewHolder", Bitmap.Config.ARGB_8888)) {
            bindCoverImage(video.cover, "CoverViewHolder", Bitmap.Config.ARGB_8888, null)
        } else {
            dynamicCoverLoaded = true
        }
    }

    fun computeSize() {
        val dimen: Pair<*, *> = AppConfigHolder5.getInstance().config.coverSize
        val cW = (dimen.first as Number).toFloat()
        val cH = (dimen.second as Number).toFloat()
        coverWidth = DensityUtils7.dpToPx(cW, itemView.context)
        coverHeight = DensityUtils7.dpToPx(cH, itemView.context)
    }

    companion object{
        @JvmField
        val disableDynamicCover: DeferredValue2<Boolean> = LazyFactory2.createDeferred(AFwS187S0000000_12.`get$arr$`(720))
        @JvmField
        val dynamicCoverEnabled: DeferredValue2<Boolean> = LazyFactory2.createDeferred(AFwS187S0000000_12.`get$arr$`(721))
    }

    override val coverSize: IntArray?
        get() = ImageSizeFactory.create(200)

    override fun loadCoverWithConfig(video: Video, str: String, config: Bitmap.Config?): Boolean {
        var result: Boolean
        if ((DiscoveryFpsOptExperiment.lazyConfig.value as DiscoveryFpsOptExperiment.Config).enable1) {
            result = false
            if (!disableDynamicCover.value) {
                var isOnline = false
                try {
                    isOnline = NetworkMonitor.INSTANCE.isOnline()
                } catch (e: Exception) {
                }
                if (isOnline && !NetworkStateHolder.isWifiConnected(itemView.context)) {
                    return result
                }
                // The use_dynamic_cover setting, read from the per-key cache or the "aweme_app" preferences
                val useDynamicCover: Boolean
                if (!SettingsCache3.isCacheBypassed("use_dynamic_cover") && SettingsCache3.cache.containsKey(SettingsCache3.cacheKey("use_dynamic_cover"))) {
                    if (SettingsCache3.isCacheBypassed("use_dynamic_cover")) {
                        useDynamicCover = true
                    } else {
                        val key = SettingsCache3.cacheKey("use_dynamic_cover")
                        val cache = SettingsCache3.cache
                        if (cache.containsKey(key)) {
                            useDynamicCover = cache[key]!!
                        } else {
                            useDynamicCover = SharedPrefsProvider.getSharedPreferences(
                                ApplicationHolder.application.applicationContext,
                                0,
                                "aweme_app"
                            ).getBoolean("use_dynamic_cover", true)
                            cache[key] = useDynamicCover
                        }
                    }
                } else {
                    useDynamicCover = dynamicCoverEnabled.value
                }
                if (!useDynamicCover) {
                    return result
                }
                if (CoverImageLoader.loadCoverImage(
                        coverView,
                        video,
                        "CoverViewHolder",
                        true,
                        tag,
                        null,
                        true,
                        config,
                        true,
                        false,
                        false,
                        false
                    )
                ) {
                    return true
                }
            }
        } else {
            result = super.loadCoverWithConfig(video, "CoverViewHolder", config)
        }
        return result
    }
}
