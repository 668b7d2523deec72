/*
 * Records a downloaded Effect with its origin URL and a flag for whether the cache was used.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class ResDownloadedInfo(
        val effect: Effect,
        val originUrl: String,
        val isUseCache: Boolean
)
