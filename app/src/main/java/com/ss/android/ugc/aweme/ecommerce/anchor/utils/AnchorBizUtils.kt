package com.ss.android.ugc.aweme.ecommerce.anchor.utils

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Helpers of the video's e-commerce anchors: the screen width that an anchor may take, and
 * whether the video is an ad (ads report their own anchor tags and ad id).
 */
object AnchorBizUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun isAdAweme(aweme: Aweme?): Boolean = aweme != null && aweme.isAd

    @JvmStatic
    fun isAdsAweme(aweme: Aweme?): Boolean = isAdAweme(aweme)
}
