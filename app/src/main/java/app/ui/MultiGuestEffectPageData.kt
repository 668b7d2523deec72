/*
 * Holds one tab of the multi-guest effect pager together with the factory that builds its
 * fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R

data class MultiGuestEffectPageData(val pageType: Int, val tabName: String, val tabResId: Int = R.layout.dhz, val fragmentFactory: () -> Fragment)
