package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import config.ComplianceConfig
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * AIGC label presenter.
 */
class AigcLabelPresenter(
    container: DiContainer,
    screenState: PublishPolicy,
) : PublishComponent(container),
    AigcLabelOptionApi {

    var needsAigcTip: Boolean = false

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

    override val pageProvider: () -> SwitcherCellState = AwS409S0200000_15(this, screenState, 26)

    val actions: SwitcherCellActions = SwitcherCellActions(
        AwS542S0100000_15(this, 181),
        AwS542S0100000_15(this, 182),
        SwitcherCellListener(this, 3),
        AwS577S0100000_15(this, 148),
    )

    override val pageType: CellKey = AnchorTypes.AIGC

    private val policy: PublishPolicy = screenState

    override fun getPresenterState(): Any {
        return actions
    }

    override fun getScreenState(): PublishPolicy {
        return policy
    }

    override fun updateAigcLabelState() {
        when (model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType) {
            1 -> setState(AFwS242S0000000_15.`get$arr$`(89))
            2 -> setState(AFwS242S0000000_15.`get$arr$`(88))
            else -> setState(AFwS242S0000000_15.`get$arr$`(90))
        }
    }

    override fun bindObservers() {
        val viewState = getState()
        var needsTip = false
        if (!viewState.checked) {
            if (!ComplianceConfig.store.getBoolean(ComplianceConfig.key(ComplianceConfig.keyName), false)) {
                needsTip = true
            }
        }
        needsAigcTip = needsTip
    }
}
