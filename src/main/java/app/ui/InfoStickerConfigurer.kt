package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS252S0000000_21

internal class InfoStickerConfigurer(
    private val isEditorPro: Boolean,
    private val isLoading: Boolean
) : Function1<StickerPanelState6, Unit> {

    private val dismissible: Boolean = true

    override fun invoke(p1: StickerPanelState6) {
        return p1.run {
            enableSwipe = isEditorPro
            dismissible = this@InfoStickerConfigurer.dismissible
            headerConfig = StickerAdapterConfig(AFwS252S0000000_21.`get$arr$`(233), 7)
            isLoading = this@InfoStickerConfigurer.isLoading
            pagerConfig = PagerConfig(507)
            showOnStart = !DowngradeChecker.isDowngrade()
            isEmpty = true
            val anchorIds = ArrayList<String>()
            val anchorId = ServiceManager.get()
                .getService<IECommerceAnchorService>(IECommerceAnchorService::class.java)
                .getAnchorLastId()
            if (anchorId != null) {
                anchorIds.add(anchorId)
            }
            errorMessage = ListUtils17.firstOrNull(anchorIds) as String?
        }
    }
}
