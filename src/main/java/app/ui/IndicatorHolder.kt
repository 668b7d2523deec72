/*
 * Shows a rank number in an optional indicator view: the view and the top-K limit are read lazily
 * from IndicatorConfig and LiveHotConst, and bind hides the view outside that limit or shows the
 * one-based position.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 处理序号展示相关逻辑
 */
class IndicatorHolder(q: IndicatorConfig) : RankRequester {

    val rootView: Lazy<ConstraintLayout?> =
        lazy { q.indicatorView }
    val maxCount: Lazy<Int> = lazy { LiveHotConst.hotSearchReRankingTopK }

    init {
        rootView.value?.let { view ->
            if (q.backgroundStyle(view).toInt() == 1) {
                view.findViewById<View>(R.id.bno).setBackgroundResource(R.drawable.d87)
            }
        }
    }

    override fun bind(rankParams: RankParams) {
        rootView.value?.let { root ->
            if (rankParams.position !in 0 until maxCount.value) {
                ViewUtils5.setViewVisibility(View.GONE, root)
            } else {
                ViewUtils5.setViewVisibility(View.VISIBLE, root)
                root.findViewById<TextView>(R.id.fy6).text = (rankParams.position + 1).toString()
            }
        }
    }

}
