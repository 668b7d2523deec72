package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30
import kotlinx.coroutines.launch

class DraftBoxBannerController(
    val lifecycleOwner: LifecycleOwner,
    val holders: MutableList<DraftBoxBinder>
) : DraftBoxBinder {

    val placeholderLazy = LazyFactory2.createLazy(AwS557S0100000_30(this, 1714))
    val migrateFlagLazy = LazyFactory2.createLazy(AwS557S0100000_30(this, 1709))
    val uploadingView = LazyFactory2.createLazy(AwS557S0100000_30(this, 1710))
    val uploadView = LazyFactory2.createLazy(AwS557S0100000_30(this, 1711))
    val bannerView = LazyFactory2.createLazy(AwS557S0100000_30(this, 1712))
    val failureView = LazyFactory2.createLazy(AwS557S0100000_30(this, 1713))
    val showBannerFlag = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(743))
    val showUploadFlag = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(742))

    var rootView: View? = null
    var bannerHolder: DraftMigrateBannerHolder? = null
    var failureHolder: MigrateProgressHolder? = null
    var uploadHolder: MigrateProgressActionHolder? = null
    var retryHolder: MigrateCountHolder? = null

    override fun bind(view: View?, model: DraftBoxPageViewModel, enterFrom: DraftEnterFromProvider?) {
        val container = view ?: return
        rootView = container
        (placeholderLazy.value as View?)?.let { ViewUtils5.setVisibility(value = View.VISIBLE, view = it) }
        when {
            (showUploadFlag.value as Boolean) -> {
                val uploadController = MigrateProgressActionHolder(lifecycleOwner)
                (uploadView.value as View?)?.let { ViewUtils5.setVisibility(value = View.GONE, view = it) }
                uploadController.bind(uploadView.value as View?, model, null)
                holders.add(uploadController)
                uploadHolder = uploadController

                val retryController =  MigrateCountHolder(lifecycleOwner)
                (uploadingView.value as View?)?.let { ViewUtils5.setVisibility(value = View.GONE, view = it) }
                retryController.bind(uploadingView.value as View?, model, null)
                holders.add(retryController)
                retryHolder = retryController
            }

            (showBannerFlag.value as Boolean) -> {
                val bannerController = DraftMigrateBannerHolder(lifecycleOwner)
                (bannerView.value as View?)?.let { ViewUtils5.setVisibility(value = View.GONE, view = it) }
                bannerController.bind(bannerView.value as View?, model, null)
                holders.add(bannerController)
                bannerHolder = bannerController

                val failureController = MigrateProgressHolder(lifecycleOwner)
                (failureView.value as View?)?.let { ViewUtils5.setVisibility(value = View.GONE, view = it) }
                failureController.bind(failureView.value as View?, model, null)
                holders.add(failureController)
                failureHolder = failureController
            }

            else -> Unit
        }

        val migrateService = pluggableSpi(AVDraftMigrateService::class.java)
        migrateService?.observeMigrateFlowStatus(lifecycleOwner, AwS592S0100000_30(this, 425))

        lifecycleOwner.lifecycleScope.launch(MainDispatcherHolder.dispatcher) {
            if (migrateFlagLazy.value as Boolean) {
                DraftMigrationHelper.INSTANCE.init(model)
            }
        }
    }

    override fun onDestroy() = Unit

    fun refreshVisibility() {
        val hasVisibleBanner = listOf(bannerHolder, failureHolder, uploadHolder, retryHolder)
            .any { holder -> holder?.isShowing() == true }
        (placeholderLazy.value as View?)?.let { ViewUtils5.setVisibility(value = if (hasVisibleBanner) View.VISIBLE else View.GONE, view = it) }
    }
}
