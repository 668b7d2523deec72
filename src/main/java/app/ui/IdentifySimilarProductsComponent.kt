/*
 * Publish-page switch cell whose initial checked state is read from a per-user key-value
 * repository, with each toggle reported as an analytics event. itemFactory reads the boolean
 * stored under kevaKey and shows the switch off when no value is stored. The toggle listener logs
 * click_on or click_off through trackAction before handing the change to the base listener. The
 * injected edit model supplies the content type and upload source for every event.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

class IdentifySimilarProductsComponent(diContainer: DiContainer) :
    PublishComponent(
        diContainer = diContainer) {
    private val editModel: VideoPublishEditModel by DiInjection.inject(this.diContainer,
        VideoPublishEditModel::class.java, null)
    val context: Context by DiInjection.inject(this.diContainer, Context::class.java, null)

    /**
     * Created on first use with no locking, so the first access must not race across threads.
     */
    val keva: Keva by lazy(LazyThreadSafetyMode.NONE) {
        Keva.getRepo("identify_similar_products")
    }

    /**
     * Computed once at construction, so the key belongs to whichever user is signed in when the
     * component is built; a user ID of 123 gives mall_publish_identify_products_on_123.
     */
    val kevaKey: String =
        "mall_publish_identify_products_on_${ServiceManager.get()
            .getService(IUserService::class.java)
            .currentUserID}"

    override val itemFactory: () -> SwitchOptionState = {
        SwitchOptionState(
            titleRes = R.string.identify_similar_products,
            isChecked = keva.getBoolean(kevaKey, false),
        )
    }

    private val identifyState = SwitcherCellPublishOptionActions(
        onToggleListener = object : PublishToggleListener() {
            override fun onToggle(isOn: Boolean) {
                if (isOn) {
                    trackAction("click_on")
                } else {
                    trackAction("click_off")
                }
                super.onToggle(isOn)
            }
        })

    override val viewState: SwitcherCellPublishOptionActions
        get() = identifyState

    override val pageKind: PublishPageKind
        get() = defaultPageKind

    override val tagType: AnchorType
        get() = identifyTagType

    private val defaultPageKind: PublishPageKind = DefaultPageKind
    private val identifyTagType: AnchorType = AnchorTypes.IDENTIFY_SIMILAR_PRODUCTS

    /**
     * Sends one JSON event whose content_type and content_source come from the injected edit
     * model, so that model must resolve whenever a toggle fires.
     */
    fun trackAction(action: String) {
        EventLogger.logEventJson("tiktokec_creation_identify_product",
            JSONObject().put("EVENT_ORIGIN_FEATURE", "TEMAI")
                .put("action_type", action)
                .put("enter_from", "video_post_page")
                .put("content_type", ContentInfoUtils.getContentTypeStr(editModel))
                .put("content_source", ContentInfoUtils.getUploadSourceType(editModel)))
    }

    override fun onEnter() {
    }
}
