/*
 * Groups what an icon list screen is built from into one immutable value. Only the ViewModel owner
 * resolver has a default, SelfViewModelOwnerResolver, so every other field must be passed. The
 * fetcher, callbacks and view factories may be null.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.data.IconListPageConfig

data class AlbumV2Input(
   val context: Context,
   val activity: HostActivity,
   val fragmentManager: FragmentManager,
   val iconListRepository: ProductFetcher?,
   val albumCallback: IconSelectCallback?,
   val launchOutputCallback: EffectValueCallback?,
   val customTabFactory: ViewComponentFactory?,
   val viewPagerTopViewFactory: ViewComponentFactory?,
   val iconListViewModelFactory: ViewModelOwnerResolver = SelfViewModelOwnerResolver,
   val iconListPageConfig: IconListPageConfig,
   val tag: String,
)
