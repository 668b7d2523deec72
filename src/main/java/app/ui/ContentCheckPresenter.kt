package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * Content check presenter.
 */
class ContentCheckPresenter(
    container: DiContainer,
    private val scene: Scene,
) : PublishComponent(container),
    ContentCheckListener {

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

    private val permissionOptionApiComponent: PublishPermissionView by DiInjection.inject(
        diContainer,
        PublishPermissionView::class.java,
        null,
    )

    override val pageProvider: () -> SwitcherCellState = AwS542S0100000_15(this, 193)

    val actions: SwitcherCellActions = SwitcherCellActions(
        onCheckedChange = SwitcherCellListener(this, 9),
    )

    override val pageType: CellKey = AnchorTypes.CONTENT_CHECK

    private val policy: PublishPolicy = LoadMode

    override fun getPresenterState(): Any {
        return actions
    }

    override fun getScreenState(): PublishPolicy {
        return policy
    }

    override fun bindObservers() {
        if (!PrivateModeFilter.filter(model)) {
            setState(AFwS242S0000000_15.`get$arr$`(100))
        }
        permissionOptionApiComponent.getPrivacyLive().observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS577S0100000_15(this, 158),
        )
    }

    override fun onContentCheckFailed() {
        setState(AFwS242S0000000_15.`get$arr$`(101))
        showContentCheckTip()
    }

    fun showContentCheckTip() {
        setState(AwS577S0100000_15(this, 159))
    }
}
