package app.ui

import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS177S0000000_3

object EffectImageBinder {
    @JvmField
    val pipeline = LazyFactory2.lazyNamed(AFwS177S0000000_3.`get$arr$`(65))

    @JvmStatic
    fun bindEffectImages(view: AvatarView6, list: List<String>, pair: Pair<Int?, Int?>, scaleType: ImageView.ScaleType) {
        (pipeline.value as ImageLoaderService).loadInto(
            view, list, "live_effect_grid_list", false, pair, null, R.drawable.eg_, scaleType, null
        )
    }
}
