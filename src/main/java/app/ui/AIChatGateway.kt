package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.data.AIChatPageConfig
import kotlin.jvm.internal.AFwS208S0000000_28

class AIChatGateway(
    val enabled: Boolean,
    val chatEnabled: Boolean
) : AiChatFeatureHandle {
    @JvmField val delegate: ILazyDelegate14 = LazyFactory2.lazy(AFwS208S0000000_28.`get$arr$`(307))

    fun getDelegate(): AiChatFeatureHandle =
        this.delegate.getValue() as AiChatFeatureHandle

    override fun hasFeature(feature: String): Boolean = getDelegate().hasFeature(feature)

    override fun isAvailable(feature: String): Boolean = getDelegate().isAvailable(feature)

    override fun openUsage(activity: Context, intent: AIChatGenConsumptionModel) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openUsage(activity, intent)
        }
    }

    override fun openChat(activity: Context, feature: String) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openChat(activity, feature)
        }
    }

    override fun openGenerate(
        activity: Context,
        feature: AIChatGenModel,
        intent: AIChatGenNode,
        action: String,
        extra: String
    ) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openGenerate(activity, feature, intent, action, extra)
        }
    }

    override fun openLink(
        activity: Context,
        feature: String,
        action: String,
        extra: String,
        path: String
    ) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openLink(activity, feature, action, extra, path)
        }
    }

    override fun openHome(activity: Context) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openHome(activity)
        }
    }

    override fun openScene(feature: VideoPublishContainerScene) {
        if (!enabled) {
            return
        }
        getDelegate().openScene(feature)
    }

    override fun openConsumption(
        activity: HostActivity,
        feature: AIChatGenConsumptionModel,
        intent: AIChatGenNode,
        action: String
    ) {
        if (!chatEnabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openConsumption(activity, feature, intent, action)
        }
    }

    override fun openWithCallback(
        activity: Context,
        feature: OnActivityResultCallback,
        intent: AIChatPageConfig
    ) {
        if (!enabled) {
            val activity: Activity? = ActivityUtils2.findActivity(activity)
            if (activity != null) {
                val builder = ToastBuilder6(activity)
                builder.setMessage(R.string.gtr)
                builder.show()
            }
        } else {
            getDelegate().openWithCallback(activity, feature, intent)
        }
    }
}
