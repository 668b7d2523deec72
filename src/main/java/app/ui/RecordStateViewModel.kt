/*
 * Stores the requested camera view visibility and merges it with the recording state during
 * reduce. setVisibility and updateVisibility write the shared holder, and getVisibility exposes
 * that same holder. reduce combines each area's requested flag with conditions from the incoming
 * state, using AND, and copies the result into that state while leaving overall untouched. The
 * view model serves as its own API component through asVisibilityStore.
 */
package app.ui

import X._03DZ
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModelState

/**
 * 拍摄状态 ViewModel
 * 负责状态 reduce 和状态存储
 */
class RecordStateViewModel(
    override val diContainer: DiContainer,
) : BaseComponent2(), DiContainerOwner, CameraVisibilityStore {

    private val visibilityHolder = StateFlowSymbols.of(
        CameraViewVisibilityState()
    )

    /**
     * 根据录制状态和当前可见性计算最终的可见性状态
     */
    override fun reduce(state: RecordViewModelState): RecordViewModelState {
        // The holder keeps the requested flags and is never overwritten here, so the same request
        // can be re-resolved against each new state.
        val visibility = visibilityHolder.value

        // Example: a top flag of true while a panel is showing resolves to false. Bottom stays
        // visible while recording and is hidden only during PROCESSING.
        val resolvedVisibility = visibility.copy(
            top = visibility.top &&
                !state.panelShowing && // 有面板显示时隐藏
                state.recordStatus == RecordState.NOT_RECORDING, // 有没有开始录制

            center = visibility.center &&
                state.recordStatus == RecordState.NOT_RECORDING && // 有没有开始录制
                state.cameraVisible, // 相机预览被隐藏时隐藏

            bottom = visibility.bottom &&
                state.recordStatus != RecordState.PROCESSING, // 合成中不显示
        )

        return state.copy(cameraViewVisibility = resolvedVisibility)
    }

    /**
     * 设置可见性
     */
    override fun setVisibility(visibility: CameraViewVisibilityState) {
        visibilityHolder.value = visibility
    }

    /**
     * 实现 CameraVisibilityStore
     */
    override fun getVisibility(): _03DZ<CameraViewVisibilityState> = visibilityHolder

    override fun updateVisibility(
        key: StateSelector3<CameraViewVisibilityState, Boolean>,
        value: Boolean,
    ) {
        val current = visibilityHolder.value
        // Each known selector replaces exactly one field. An unknown selector still writes, but
        // stores an unchanged copy.
        visibilityHolder.value = when (key) {
            OverallVisibilityProperty -> current.copy(overall = value)
            TopFlagAltProperty -> current.copy(top = value)
            CenterPropertyAlt -> current.copy(center = value)
            BottomFlagAltProperty -> current.copy(bottom = value)
            else -> current.copy()
        }
    }

    companion object {
        const val VISIBILITY_FLAG_COUNT = 8
    }

    fun asVisibilityStore(): CameraVisibilityStore = this

    override fun getApiComponent(): SceneApiComponent = asVisibilityStore()
}
