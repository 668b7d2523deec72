package app.ui

import Y.AObserverS202S0100000_15
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * Content reuse presenter.
 */
class ContentReusePresenter(
    container: DiContainer,
    private val scene: Scene,
) : PublishComponent(container) {

    val model: VideoPublishEditModel by DiInjection.inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null,
    )

    val fragmentActivity: FragmentActivity by DiInjection.inject(
        diContainer,
        FragmentActivity::class.java,
        null,
    )

    val permissionOptionApiComponent: PublishPermissionView by DiInjection.inject(
        diContainer,
        PublishPermissionView::class.java,
        null,
    )

    // Resolved as nullable: the component may be missing from the container.
    val geoFencingOptionApi: CreativeModelHolder? by DiInjection.injectOptional(
        diContainer,
        CreativeModelHolder::class.java,
        null,
    )

    override val pageProvider: () -> SwitcherCellState = AwS542S0100000_15(this, 195)

    val actions: SwitcherCellActions = SwitcherCellActions(
        AwS542S0100000_15(this, 194),
        onCheckedChange = SwitcherCellListener(this, 10),
    )

    override val pageType: CellKey = AnchorTypes.CONTENT_REUSE

    override fun getPresenterState(): Any {
        return actions
    }

    override fun getScreenState(): PublishPolicy {
        val context = model
        val fakeSwitchControl = PutAwayPrivacySwitch
        return if (ContentInfoUtils.isPhotoCreationMode(context) && fakeSwitchControl.isPutAwayPrivacyEnabled()) {
            AiRemixEnabledPageKind
        } else {
            AiRemixDisabledPageKind
        }
    }

    override fun bindObservers() {
        geoFencingOptionApi?.addObserver(
            AObserverS202S0100000_15(this, 27),
        )
        permissionOptionApiComponent.getPrivacyLive().observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS577S0100000_15(this, 160),
        )
        ComplianceServiceProvider.getPrivacyService().showPrivacyDialog(
            fragmentActivity,
            ActivityComponents.getComponent(fragmentActivity, scene),
            "publish",
        )
    }

    fun applyContentReusePermission() {
        setState(AFwS242S0000000_15.`get$arr$`(102))
        model.creativeModel.privacySettingModel.contentReusePermission = 2
    }

    fun showContentReuseTip() {
        setState(AwS577S0100000_15(this, 161))
    }
}
