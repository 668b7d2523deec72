/*
 * Pairs a lazily resolved FragmentManager provider with a fixed container view id.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.tiktok.lite.R

class FragmentContainerConfig(
    val managerProvider: () -> FragmentManager?,
) : ModelTag {
    val containerId: Int = R.id.hqq
}
