/*
 * Toolbar entrance that switches face beautification on each entry. It sends the new setting to
 * the beauty panel contract and swaps the item's icon between the on and off drawables, starting
 * from the off one.
 */
package app.ui

import app.beauty.BeautyPanelContract
import app.toolbar.ToolbarItemState
import com.ss.android.ugc.tiktok.lite.R

class BeautyEntrance(diContainer: DiContainer) : ToolbarPresenter(diContainer) {

    val activity by DiProvider.inject<HostActivity>(diContainer)
    private val beautyApiComponent by DiProvider.inject<BeautyPanelContract>(diContainer)
    private val lazyBeautyFilter by DiProvider.injectOrNull<BeautyFilterConfig>(diContainer, "lazyBeautyFilter")

    override val entranceType: EntranceType = EntranceType.BEAUTY

    override val initialState: () -> ToolbarItemState = {
        ToolbarItemState(drawable = MBeautyFeatureGate.RES_ID_BEAUTY_OFF)
    }

    override fun onEnter(toolbarView: ToolbarView, state: ToolbarItemState) {
        super.onEnter(toolbarView, state)
        // disable is the inverse of the incoming checked flag. For example, isChecked false gives
        // disable true and the RES_ID_BEAUTY_ON drawable.
        val disable = !state.isChecked
        val doubleMirror =
            LabelRegistry.currentLabelRes() == R.string.t7a
        beautyApiComponent.setFaceOptions(disable, doubleMirror, true)
        // Only the drawable is replaced; isChecked is carried over unchanged by copy.
        updateState {
            copy(drawable = if (disable) MBeautyFeatureGate.RES_ID_BEAUTY_ON else MBeautyFeatureGate.RES_ID_BEAUTY_OFF)
        }
    }

    override fun getEntryKey(): String = "m_beauty"

}
