/*
 * Holds the settings for an auth card: its host fragment or activity, strategy, title, footer, a
 * status tracker and optional cell and state callbacks.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R

data class AuthCardConfig(
    val fragment: Fragment?,
    val hostActivity: HostActivity? = null,
    val strategy: SourceType6,
    val configTracker: (CardStatus2) -> Unit,
    val titleRes: Int? = R.string.qv1,
    val footer: LastElement? = null,
    val onCellAction: ((RecyclerEvent<*>) -> Unit)?,
    val onNewState: ((LoadResult5) -> Unit)?,
)
