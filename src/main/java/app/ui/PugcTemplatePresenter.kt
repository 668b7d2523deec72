package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.keva.Keva
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.Ref

/**
 * PUGC template presenter.
 */
class PugcTemplatePresenter(
    container: DiContainer,
    private val sceneHost: SceneHost,
) : PublishComponent(container), PrivacyToggleApi {

    private var privacyPending: Boolean = false

    val model: VideoPublishEditModel by DiInjection.inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null,
    )

    private val fragmentActivity: FragmentActivity by DiInjection.inject(
        diContainer,
        FragmentActivity::class.java,
        null,
    )

    val extensionAdapterApiComponent: PublishApiHost by DiInjection.inject(
        diContainer,
        PublishApiHost::class.java,
        null,
    )

    private val slotDataList: Lazy<List<PUgcSlotData>> =
        lazy(AwS542S0100000_15(this, 213))

    override val pageProvider: () -> PugcTemplateOptionState = AwS542S0100000_15(this, 212)

    val actions: DisclosureCellPublishOptionActions =
        DisclosureCellPublishOptionActions(AwS577S0100000_15(this, 181), null)

    override val pageType: CellKey = AnchorTypes.PUGC_TEMPLATE

    private val policy: PublishPolicy = AiRemixEnabledPageKind

    override fun getPresenterState(): Any {
        return actions
    }

    override fun createAdapter(): PublishOptionViewFactory<*, PugcTemplateOptionState, DisclosureCellPublishOptionActions> {
        return AccessoryOptionFactory()
    }

    override fun getScreenState(): PublishPolicy {
        return policy
    }

    fun showPostTemplateDialog() {
        val eventParams = EventParams()
        eventParams.putString("creation_id", model.creationId)
        eventParams.putString("enter_from", "video_post_page")
        eventParams.putString("shoot_way", model.mShootWay)
        eventParams.putString(
            "content_source",
            ContentInfoUtils.getContentSourceType(model),
        )
        EventReporter.onEvent("click_post_template_entrance", eventParams.map)
        val reportV3Config = model.isPrivate == 0
        val reportV3Filter = UgcTemplateFacade.needToProducePUgcTemplate(
            model,
            CenterToastConfig.getConfig(model),
        )

        if (!(reportV3Filter && reportV3Config)) {
            // A template can't be made from this post: show the failure dialog
            val activity = fragmentActivity
            val editModel: VideoPublishEditModel? = model
            if (editModel != null) {
                val dialogActions = DialogActions(activity)
                dialogActions.addAction(R.string.a86, null)
                val builder = DialogBuilder(activity)
                builder.setTitle(activity.getString(R.string.apc))
                builder.setMessage(activity.getString(R.string.apb, ""))
                builder.actions = dialogActions
                DialogButtons.setPositiveButton(
                    builder,
                    activity.getString(R.string.a87),
                    AwS577S0100000_15(activity, 185),
                )
                AppDialog(builder).show()
                val failParams = EventParams()
                failParams.putString("creation_id", editModel.creationId)
                failParams.putString("enter_from", "video_post_page")
                failParams.putString("shoot_way", editModel.mShootWay)
                failParams.putString("content_type", ContentInfoUtils.getContentType(editModel))
                failParams.putString("content_source", ContentInfoUtils.getContentSourceType(editModel))
                EventReporter.onEvent("create_ugc_template_fail_popup_show", failParams.map)
            }
            return
        }
        val key = TextHost()
        val editModel = model
        val canPostTemplate = model.creativeModel.pugcTemplateData.canPostTemplate
        val slots = getPugcSlotData()
        key.model = editModel
        key.isPreview = false
        key.hasBottomContent = canPostTemplate
        key.slots = slots
        key.extra = null
        key.callback = PugcTemplateCallback(this@PugcTemplatePresenter)
        val realNavigationScene: NavigationScene? =
            NavigationHelper.getNavigationScene(sceneHost)
        if (realNavigationScene != null) {
            val optionsBuilder = NavigationOptionsBuilder()
            optionsBuilder.animation = NavigationAnimation()
            realNavigationScene.LLLLLLZ(key, optionsBuilder.build())
        }
    }

    private fun getPugcSlotData(): List<PUgcSlotData> {
        return slotDataList.value
    }

    override fun bindObservers() {
        if (model.isPrivate != 0) {
            model.creativeModel.pugcTemplateData.canPostTemplate = false
        }
        if (!UgcTemplateFacade.needToProducePUgcTemplate(
                model,
                CenterToastConfig.getConfig(model),
            )
        ) {
            model.creativeModel.pugcTemplateData.canPostTemplate = false
        }
        setState(AwS577S0100000_15(this, 182))
        if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("has_show_pugc_cell_highlight", false)) {
            setState(AFwS242S0000000_15.`get$arr$`(117))
            if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("has_show_pugc_cell_highlight", false)) {
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("has_show_pugc_cell_highlight", true)
            }
        }
    }

    override fun setPrivacyChecked(pageLoader: Boolean) {
        val creativeFlags = model.creativeModel.pugcTemplateData.canPostTemplate
        val dh = Ref.ObjectRef<Any?>()
        dh.element = getState().statusText
        if (pageLoader) {
            if (privacyPending) {
                model.creativeModel.pugcTemplateData.canPostTemplate = true
                dh.element = "On"
                privacyPending = false
            }
        } else {
            if (creativeFlags) {
                privacyPending = true
            }
            model.creativeModel.pugcTemplateData.canPostTemplate = false
            dh.element = "Off"
        }
        setState(AwS374S0200000_15(this, dh, 28))
        extensionAdapterApiComponent.refresh()
    }
}
