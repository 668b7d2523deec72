package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlinx.coroutines.launch

abstract class DraftMigrateBannerBase(
    val lifecycleOwner: LifecycleOwner
) : DraftBoxBinder {

    var itemView: View? = null

    val draftLazy = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(663))
    val serviceLazy = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(659))
    val hintLazy = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(661))
    val enabledLazy = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(662))
    val countLazy = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(660))

    fun migrateService(): AVDraftMigrateService? = serviceLazy.value as AVDraftMigrateService?

    fun hintText(): String? = hintLazy.value as String?

    fun isShowing(): Boolean = itemView?.visibility == View.VISIBLE

    fun setVisible(visible: Boolean) {
        itemView?.let { ViewUtils5.setVisibility(value = if (visible) View.VISIBLE else View.GONE, view = it) }
    }

    companion object {
        @JvmStatic
        fun showTrackedBanner(holder: DraftMigrateBannerHolder) {
            if (holder.enabledLazy.value as Boolean) {
                val referrer = "draft_box_banner"
                holder.lifecycleOwner.lifecycleScope.launch(CoroutineDispatchers.io) {
                    BannerShowReporter(referrer)(holder)
                }
            }
        }
    }
}
