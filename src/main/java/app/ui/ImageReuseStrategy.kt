package app.ui

import android.util.LruCache

/**
 * Strategy 3 — Image Reuse
 *
 * Reuses an already built template for the same image:
 * - LRU mode: stable key = host + encodedPath; written or read depending on the configured conditions
 * - Otherwise the closest tracked candidate sharing the same tplv prefix is taken
 *
 * A reused template is applied together with an `is_reuse` query flag.
 */
class ImageReuseStrategy : ImageUrlStrategy {

    /**
     * Capacity is read from the adapt-size config once, when the strategy is created.
     */
    val cache: LruCache<String, ImageServiceTemplate> =
        LruCache(ImageAdaptConfig.getAdaptSizeConfig().lruCacheSize)

    override fun onLoaded(template: ImageServiceTemplate, builder: ImageUrlBuilder) {
        val newUrl = builder.buildTemplate() ?: return
        val lruCfg = ImageAdaptConfig.getAdaptSizeConfig().lruCacheConfig

        if (lruCfg != null) {
            val uri = template.uri
            // Scheme and query are left out, so URLs for the same image path share one entry; a
            // null host contributes the text "null".
            val stableKey = "" + uri.host + uri.encodedPath
            // Write conditions win: a matching URL only refreshes the entry and never reads it. It
            // then still goes through the tplv replacement.
            if (matches(template, builder, lruCfg.write)) {
                cache.put(stableKey, newUrl)
            } else {
                val cached = cache.get(stableKey)
                if (cached != null && matches(template, builder, lruCfg.read)) {
                    applyReuse(template, cached, newUrl, builder)
                    return
                }
            }
        }
        // Reached when LRU mode is off, the write conditions matched, nothing was cached, or the
        // read conditions did not match.
        reuseByTplvReplace(template, builder, newUrl)
    }

    override fun onSkip() {}

    /**
     * Applies the reused template when its path differs from the new one.
     * is_reuse: 1 = reused width is smaller, 2 = larger, flag 4 = pixel ratio differs.
     */
    private fun applyReuse(
        template: ImageServiceTemplate,
        reuseUrl: ImageServiceTemplate,
        newUrl: ImageServiceTemplate,
        builder: ImageUrlBuilder
    ) {
        if (reuseUrl.uri.encodedPath == newUrl.uri.encodedPath) return

        val reuseSize = reuseUrl.size()
        val newSize = newUrl.size()
        // Equal widths with different heights also give 2. Example: reused 800x800 and new 600x600
        // with different pixel ratios give 2 or 4 = 6.
        val replaceType = if (reuseSize != null && newSize != null && reuseSize != newSize) {
            if (reuseSize.width < newSize.width) 1 else 2
        } else {
            0
        }
        val reuseRatio = reuseUrl.pixelRatio()
        val newRatio = newUrl.pixelRatio()
        val resultType =
            if (reuseRatio != null && newRatio != null && reuseRatio != newRatio) replaceType or 4 else replaceType

        // The flag is appended to the original query, so the existing parameters are kept
        // alongside it.
        val finalUri = template.uri.buildUpon()
            .appendQueryParameter("is_reuse", "$resultType")
            .build()
        builder.copyFrom(reuseUrl, finalUri.encodedQuery)
    }

    // ── Replace_Reuse mechanism ─────────────────────────────────────────

    private fun reuseByTplvReplace(
        template: ImageServiceTemplate,
        builder: ImageUrlBuilder,
        newUrl: ImageServiceTemplate
    ) {
        val tplvPrefix = newUrl.tplvPrefix
        val newSize = newUrl.size() ?: return

        val candidatesMap = ImageCacheTracker.getCandidates()
        val reuseUrl = synchronized(candidatesMap) {
            val set = candidatesMap[tplvPrefix] ?: return

            // The sequence is lazy and is only filtered during forEach, so it has to be consumed
            // inside the synchronized block.
            val candidates = set.asSequence()
                .filter { it.size() != null }
                .filter { it !== newUrl && it.extension == newUrl.extension }
                .filter { it.pixelRatio() == newUrl.pixelRatio() }
                .filter { (it.size()?.width ?: -1) >= newSize.width }

            // Pick the candidate whose width is closest to the requested one
            var best: ImageServiceTemplate? = null
            var minDiff = 0
            candidates.forEach { existUrl ->
                val existWidth = existUrl.size()?.width ?: -1
                val diff = kotlin.math.abs(existWidth - newSize.width)
                if (best == null || minDiff > diff) {
                    minDiff = diff
                    best = existUrl
                }
            }
            best
        } ?: return

        applyReuse(template, reuseUrl, newUrl, builder)
    }

    companion object {

        // ── Condition matching (Map-based) ──────────────────────────────────

        /**
         * True if one condition map matches: ec_biz_scene and page_name against the biz scene,
         * every other entry against the query parameter of the same name.
         */
        @JvmStatic
        fun matches(
            template: ImageServiceTemplate,
            builder: ImageUrlBuilder,
            conditions: List<Map<String, String>>
        ): Boolean {
            val uri = template.uri
            // Maps are alternatives: any fully matching map returns true, an empty map matches
            // everything, and an empty list never matches.
            conditions.forEach { cond ->
                var ok = true
                // Copied so removing the two scene keys leaves the configured map untouched.
                val local = LinkedHashMap(cond)

                val bizScene = local.remove("ec_biz_scene")
                // A missing or empty value places no constraint on that dimension.
                if (!bizScene.isNullOrEmpty() && bizScene != builder.getBizScene()?.ecBizScene) ok = false

                val pageName = local.remove("page_name")
                if (!pageName.isNullOrEmpty() && pageName != builder.getBizScene()?.pageName) ok = false

                if (ok) {
                    for ((k, v) in local) {
                        if (UriQueryUtils.getQueryParam(uri, k) != v) { ok = false; break }
                    }
                }
                if (ok) return true
            }
            return false
        }
    }
}
