/*
 * Binds one kids-mode feed item to a card with a clickable cover image, an optional play-count row
 * and a mask overlay. Construction finds the cover, routes its clicks to the listener and hides
 * the mask. bindAweme then stores the item, loads its cover, fills or hides the statistics row and
 * recomputes the mask. loadCover tries an animated dynamic cover first and falls back to the
 * static cover or a placeholder; bindCover reruns it for the item already bound.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.tiktok.lite.R

/**
 * 儿童模式 Viewholder
 */
 class KidsAwemeViewHolder(view: View, tag: String, clickListener: AwemeClickListener, showStatistics: Boolean) : AwemeCardViewHolder(view) {

     val clickListener: AwemeClickListener
     val showStatistics: Boolean
     val tag: String

    companion object {
        const val ZERO = 0
    }

    init {
        // A missing view gives null, and each later use of coverView in init is null-guarded.
        coverView = view.findViewById<View>(R.id.ljb) as SmartImageView?
        coverView?.let {
            // The callback reads aweme at click time, so after a rebind it reports the new item,
            // and it always passes R.id.ljb whatever view was clicked.
            ViewUtils2.bindClickListener(
                it
            ) { v: View? ->
                clickListener.onCoverClick(
                   this,
                    aweme,
                    R.id.ljb
                )
            }
        }
        coverView?.foreground = ResourceUtils.getDrawable(view.context, R.drawable.ch5)

        val maskContainer =
            itemView.findViewById<View>(R.id.ljc) as FrameLayout?
        maskContainer?.let {
            // 8 is View.GONE, so the mask starts hidden until bindAweme decides otherwise.
            ViewUtils2.setVisibilityOf(
                8,
                it
            )
        }

        // Inside init, clickListener resolves to the constructor parameter, so the lambda above
        // works even though the property is assigned only here.
        this.clickListener = clickListener
        this.tag = tag
        this.showStatistics = showStatistics
    }

     /**
      * Does nothing until an aweme has been bound.
      */
     override fun bindCover() {
         aweme?.let {
            loadCover(it.video)
        }
    }

     fun bindAweme(aweme: Aweme?) {
        var statistics: AwemeStatistics? = null
        // On null, the previous aweme, cover and statistics stay as they were, and only the mask
        // below is recomputed.
        if (aweme != null) {
            this.aweme = aweme
            val v = aweme.video
            loadCover(v)
            val awemeStatistics = aweme.statistics
            // The row is VISIBLE (0) only when statistics exist; with null statistics it becomes
            // GONE (8) and the old count text stays.
            if (showStatistics) {
                val statLayout =
                    itemView.findViewById<View>(R.id.ljd) as LinearLayout?
                statLayout?.let {
                    ViewUtils2.setViewVisibility(
                        if (awemeStatistics == null) 8 else 0,
                        it
                    )
                }
                statistics = awemeStatistics
                statistics?.let {
                    itemView.findViewById<TextView>(R.id.lje).text =
                        CountFormatter4.format(it.playCount)
                }
            } else {
                val statLayout =
                    itemView.findViewById<View>(R.id.ljd) as LinearLayout?
                statLayout?.let {
                    ViewUtils2.setViewVisibility(
                        8,
                        it
                    )
                }
            }
        }
        val maskContainer =
            itemView.findViewById<View>(R.id.ljc) as FrameLayout?
        maskContainer?.let {
            var visibility = 8
            // The mask follows the bound aweme, which stays the previous one when null is passed
            this.aweme?.let { current ->
                val maskInfo = current.videoMaskInfo
                // showMask must be exactly TRUE, so null counts as false, and both title and
                // cancelMaskLabel must be non-empty, or the mask stays GONE.
                if (maskInfo != null && java.lang.Boolean.TRUE == maskInfo.showMask && StringParser.isNotEmpty(
                        current.videoMaskInfo?.title
                    ) && StringParser.isNotEmpty(current.videoMaskInfo?.cancelMaskLabel)) {
                    visibility = 0
                }
            }
            ViewUtils2.setVisibilityOf(
                visibility,
                it
            )
        }
    }

     fun loadCover(video: Video?) {
        if (video == null) {
            return
        }
        // The dynamic path needs, in order, canShowDynamicCover, CacheSwitch off, a suitable
        // network, use_dynamic_cover on (default true) and a non-empty URL; if any check fails,
        // control falls through to the static cover.
        if (canShowDynamicCover()) {
            val context = AppContextHolder20.context()
            if (!CacheSwitch.isEnabled()) {
                var isOnline = false
                try {
                    // An exception leaves isOnline false, which the next check treats as offline.
                    isOnline = NetworkMonitor.INSTANCE.isOnline()
                } catch (e: Exception) {
                }
                // Being online on mobile data skips the dynamic cover. For example, isOnline true
                // and Wi-Fi false gives false || false, so the static cover loads.
                if (!isOnline || NetworkStateHolder.isWifiConnected(context)) {
                    var hasDynamicCover = false
                    val showDynamicCover =
                        SettingsCache3.getBoolean(
                            "use_dynamic_cover",
                            true
                        )
                    if (showDynamicCover) {
                        val caption = ""
                        val dynamicCover = video.dynamicCover
                        // One non-empty URL is enough; null lists, empty lists and lists of only
                        // empty strings leave hasDynamicCover false.
                        if (dynamicCover != null && dynamicCover.urlList != null && !dynamicCover.urlList.isEmpty()) {
                            val urlIterator: Iterator<String?> = dynamicCover.urlList.iterator()
                            while (urlIterator.hasNext()) {
                                val urlStr = urlIterator.next()
                                if (!TextUtils.isEmpty(urlStr)) {
                                    hasDynamicCover = true
                                    break
                                }
                            }
                        }
                        if (hasDynamicCover) {
                            val dynamicCover2 = video.dynamicCover
                            val imageUrlModel = toImageUrlModel(
                                dynamicCover2
                            )
                            if (!TextUtils.isEmpty(caption) && !imageUrlModel.isEmpty) {
                                val urlModels: MutableList<String> = ArrayList<String>(
                                    CollectionUtils2.capacityFor(imageUrlModel.urls, 10)
                                )
                                for (url in imageUrlModel.urls) {
                                    urlModels.add(StringBuilderUtils.build(if (url.contains("?", false)) StringBuilderUtils.newBuilder()
                                        .append(url).append("&ilog=").append("") else StringBuilderUtils.newBuilder()
                                        .append(url).append("?ilog=").append("")))
                                }
                                imageUrlModel.urls = urlModels
                            }
                            val request = ImageRequestFactory4.createRequest(imageUrlModel)!!
                            request.target = coverView
                            request.setTag("KidsAewmeViewHolder")
                            val callback = CoverRequestCallback(
                                imageUrlModel,
                                video
                            )
                            // The animated cover is cached in memory, reports through
                            // CoverRequestCallback and pre-decodes one frame.
                            request.cacheSize = -1
                            request.requestMonitor = callback
                            request.isCacheInMemory = true
                            request.preDecodeFrameCount = 1
                            request.loadSafelyWithCallback(
                                CoverImageListener3(
                                    coverView,
                                    true,
                                    video,
                                    dynamicCover2,
                                    imageUrlModel
                                )
                            )
                            // Returning here stops the static cover code from loading over the
                            // dynamic one.
                            dynamicCoverLoaded = true
                            return
                        }
                    }
                }
            }
        }
        // Static fallback: it is used when the first cover URL is non-empty and is resized when
        // ImageSizeFactory returns a size; otherwise the placeholder resource is shown.
        if (StringParser.isNotEmpty(video.cover?.urlList?.let { ListUtils10.firstOrNull(it) })) {
            val request2 = ImageRequestFactory4.createRequest(toImageUrlModel(video.cover))
            val size = ImageSizeFactory.create(200)
            if (size != null) {
                request2.setResize(size)
            }
            request2.target = coverView
            request2.setTag("KidsAewmeViewHolder")
            ViewUtils2.loadImage(request2)
        } else {
            coverView!!.setActualImageResource(R.attr.bu)
        }
    }



}
