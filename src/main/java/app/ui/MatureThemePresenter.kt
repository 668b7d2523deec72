/*
 * Backs the mature-theme switch cell on the publish page for the given policy. Choices made
 * through the cell's setChecked action go through setMatureTheme2, which writes the publish
 * config, updates matureThemeOff and pushes the new checked state, so the model and the switch
 * stay in step.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class MatureThemePresenter(dic: DiContainer, private val p: PublishPolicy) : PublishComponent(dic) {
    /**
     * Inverse of the switch's checked state; setUp and setMatureTheme2 both write it.
     */
    var matureThemeOff = false
    var matureThemeFlag = false

    val model by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity by DiInjection.inject(diContainer, HostActivity::class.java, null)
    val enterFrom: String by lazy(AwS542S0100000_15(p, 201))
    val contentClassificationEnabled = ContentClassificationRepo.isEnabled()

    val controlHolder: SwitcherCellPublishOptionActions = SwitcherCellPublishOptionActions(
        onToggle = AwS542S0100000_15(this, 200),
        setChecked = { openAd -> setMatureTheme2(openAd) },
        onStateChanged = AwS577S0100000_15(this, 164)
    )
    override val sceneType: CellKey = PublishPolicyTypes.MATURE_THEME
    override val stateFactory: () -> SwitcherCellPublishOptionStates = AwS409S0200000_15(this, p, 27)

    override fun getContentHolder(): Any = controlHolder
    override fun getScenePolicy() = p

    /**
     * Unchecked state gives matureThemeOff = true.
     */
    override fun setUp() {
        matureThemeOff = !currentState().checked
    }

    fun setMatureTheme2(openAd: Boolean) {
        val params = PublishTrackParams.buildEnterParams(model, enterFrom)
        // Only turning the option off is tracked; turning it on sends no event.
        if (!openAd) {
            trackEventAll("turn_off_mature_themes", params)
        }

        // Stored as an int: openAd true gives 1, false gives 0.
        val updatedVal = if (openAd) 1 else 0
        model.creativeFlowData.publishConfig.setMatureTheme(updatedVal)
        matureThemeOff = !openAd
        setState(AwS28S0010000_15(openAd, 26))
    }
}
