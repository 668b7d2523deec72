package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.ValuedAccountPrivacySettingItemModel
import kotlin.jvm.internal.AFwS254S0000000_22

class PrivacySectionItem(
    private val key: String,
    private val title: String,
) : BaseOption(), PrivacyItemCallbacks {

    val actionOptions = mutableListOf<ActionCallbackHolder2>()

    var headerTitle: TextResource? = null
    val selfEnabledCheck: AFwS254S0000000_22 = AFwS254S0000000_22.`get$arr$`(930)
    var visibilityCheck: (hideItemEnable: Boolean) -> Boolean = AFwS254S0000000_22.`get$arr$`(931)

    override fun onInitialize() {}
    override fun getKey(): String {
        return key
    }

    override fun getTitle(): String {
        return title
    }

    override var clickHandler: TriFunction<PrivacyRestrictionItemView, View, Int, Boolean>? = null

    override fun getFooterProvider(): TriFunction<PrivacyRestrictionItemView, View, Int, Unit>? {
        return null
    }

    override var requestCallback: RequestCallback<ValuedAccountPrivacySettingItemModel, Int, Int, BaseResponse, Unit>? = null
    override var subtitleProvider: TriFunction<PrivacyRestrictionItemView, Context, String, String>? = null
}
