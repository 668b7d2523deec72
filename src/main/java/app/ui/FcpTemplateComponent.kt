package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS607S0100000_11

abstract class FcpTemplateComponent<T : FcpTemplateModel<*>>(
    val context: Context? = null,
    val componentKey: String? = null,
    val scene: String? = null,
    val templateName: String? = null,
    val container: ViewGroup? = null,
    val anchorView: View? = null,
    val callbacks: FcpComponentBuilder? = null,
) : ShowCallback {

    var exposureListener: FcpTimingManager? = null
    var videoParams: VideoItemParams? = null
    var templateData: T? = null
    val viewModelLazy = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(386))
    val trackerLazy = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(388))
    val eventHelperLazy = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(387))

    fun getAnchorState(): AnchorStateHolder = viewModelLazy.value as AnchorStateHolder

    fun getExitState(): ExitState2 = eventHelperLazy.value as ExitState2

    fun onInvisible() {
        // Only forces the tracker to be created
        trackerLazy.value
        resetExposure()
    }

    fun onExposureStart() {
        trackerLazy.value
        ShowCallback.DEFAULT_INSTANCE

        val listener = exposureListener
        listener?.dispatchStart("exposure_action")

        val listener2 = exposureListener
        listener2?.dispatchEnd("exposure_over_action")

        onScheme("un_select")
    }

    open fun release() {
        trackerLazy.value
        exposureListener = null
        templateData = null
    }

    fun reportNegativeFeedback() {
        OutreachFrequencyManager2.recordFeedback(videoParams?.aweme?.aid, componentKey, "negative")
    }

    fun reportEvent() {
        OutreachFrequencyManager2.recordEvent(videoParams?.aweme?.aid, componentKey, videoParams?.aweme?.requestId)
    }

    fun resetExposure() {
        val listener = exposureListener
        listener?.dispatchStart("exposure_over_action")
        val listener2 = exposureListener
        listener2?.dispatchEnd("exposure_action")

        notifyCallbacks(null)
    }

    fun notifyCallbacks(onDone: (() -> Unit)?) {
        if (callbacks?.fieldsProvider != null) {
            val builder = callbacks
            val provider = builder.fieldsProvider
            if (provider != null) {
                val template = templateData
                val rawFields = template?.template?.fieldsMap

                val fields = if (!MapUtils7.hasEntries(rawFields) || rawFields == null) {
                    LinkedHashMap<String, Any?>()
                } else {
                    rawFields
                }

                provider.invoke(fields, AwS405S0200000_11(this, onDone, 59))
            }
            return
        }
        val data = templateData ?: return
        data.parse()
        if (templateData?.isValid() == true) {
            renderData(data, onDone)
            onShow()
        } else {
            ShowCallback.DEFAULT_INSTANCE
            onScheme("invalid_data")
        }
    }

    abstract fun renderData(data: T, onDone: (() -> Unit)?)

    fun loadTuxColor(context: Context, tuxToken: String): Int? {
        return try {
            SchemaIconLoader.colorResourceId(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tux://color?token=").append(tuxToken).append("&from=feed_fcp_standard_template")))
        } catch (e: Exception) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("component key: ").append(componentKey).append(", template: ").append(templateName).append(", load tux color resource: ").append(tuxToken).append(" failed, exception: ").append(e))
            null
        }
    }

    fun loadColor(context: Context, token: String): Int? {
        return try {
            SchemaIconLoader.colorResourceId(context, token)
        } catch (e: Exception) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("component key: ").append(componentKey).append(", template: ").append(templateName).append(", load tux color resource: ").append(token).append(" failed, exception: ").append(e))
            null
        }
    }

    fun loadTuxIcon(context: Context, tuxToken: String): IconResource? {
        return try {
            SchemaIconLoader.iconResource(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tux://icon?token=").append(tuxToken).append("&from=feed_fcp_standard_template")))
        } catch (e: Exception) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("component key: ").append(componentKey).append(", template: ").append(templateName).append(", load tux icon resource: ").append(tuxToken).append(" failed, exception: ").append(e))
            null
        }
    }

    fun loadIcon(context: Context, icon: String): IconResource? {
        return try {
            SchemaIconLoader.iconResource(context, icon)
        } catch (e: Exception) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("component key: ").append(componentKey).append(", template: ").append(templateName).append(", load tux icon resource: ").append(icon).append(" failed, exception: ").append(e))
            null
        }
    }

    open fun bind(params: VideoItemParams?, model: T?, tracker: FcpTimingManager?) {
        trackerLazy.value
        exposureListener = tracker
        videoParams = params
        this.templateData = model
        callbacks?.apply {
            this.dataProvider = AwS538S0100000_11(this@FcpTemplateComponent, 1556)
            this.onRetry = AwS607S0100000_11(this@FcpTemplateComponent, 154)
            this.onEvent = AwS607S0100000_11(this@FcpTemplateComponent, 155)
            this.onDismiss = AwS538S0100000_11(this@FcpTemplateComponent, 1557)
        }
    }

    open fun onEvent(key: String, onDone: (() -> Unit)?) {}

    fun loadImage(uri: Uri?, targetWidth: Int, onSuccess: ((Drawable) -> Unit), onError: (() -> Unit), handler: ((Throwable) -> Unit)) {
        val request = ImageRequestFactory.fromUri(uri)

        val callback = DynamicIconCallback(onSuccess, targetWidth, this, uri, onError, handler)

        request.into(callback)
    }
}
