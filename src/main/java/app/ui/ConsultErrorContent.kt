/*
 * Holds the title and message for a consult error, both defaulting to one string resource.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class ConsultErrorContent(
    val title: String = ResourceUtils5.getStringRes(R.string.hj1),
    val message: String = ResourceUtils5.getStringRes(R.string.hj1)
)
