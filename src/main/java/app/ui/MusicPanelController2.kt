/*
 * Owns the panel's single ObservableState3<MusicPanelState> and shares that same instance as
 * stateHolderRef, so view holders update and observe one state. refreshVolume derives
 * isOriginalEnabled from the volume options and pushes the volume into editor.uiState.
 * setMusicEnabled turns music off by stashing the presenter's selected music in selectedMusic and
 * musicSource. It turns music back on by replaying that stash through presenter.onMusicItemClick.
 * Enabling therefore succeeds only after a disable that found a selection.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * 音乐面板状态控制器。
 *
 * 职责：
 * - 根据音量配置刷新原声状态与音量
 * - 切换音乐启用状态
 * - 维护 stateHolder（供其他组件更新和观察）
 */
internal class MusicPanelController2(
    val editor: MusicPanelConfig2,
    private val controller: MusicPanelController,
    private val optionsProvider: () -> MusicPanelOptions,
    private val enabledSupplier: () -> Boolean,
    override val diContainer: DiContainer,
    private val presenter: MusicPanelPresenter4
): DiContainerOwner {

    companion object {
        /**
         * 检查音乐是否有可用的本地路径或播放地址。
         */
        @JvmStatic
        fun isMusicAvailable(model: MusicBuzModel?): Boolean {
            // A null model gives false, because both safe-call chains yield null and isNullOrEmpty
            // treats null as empty.
            val isPathExist = !model?.musicPath.isNullOrEmpty()
            val isPlayUrlExist = !model?.music?.playUrl?.uri.isNullOrEmpty()
            return isPathExist || isPlayUrlExist
        }
    }

    /**
     * optionsProvider is called again on every access rather than cached.
     */
    val options: MusicPanelOptions
        get() = optionsProvider()

    /** 编辑音量 API */
    private val editVolumeApi: EditVolumeV2Api by DiProvider.resolve(diContainer, EditVolumeV2Api::class.java, null)

    private val editPreviewApi: EditPreviewApi? by DiProvider.resolve(diContainer, EditPreviewApi::class.java, null)

    private val model: VideoPublishEditModel? by DiProvider.resolve(diContainer, VideoPublishEditModel::class.java, null)

    private val onThisDayMusicApi: OnThisDayMusicApi? by DiProvider.resolve(diContainer, OnThisDayMusicApi::class.java, null)

    private val rememberLastSelectMusicApi: RememberLastSelectMusicApi? by DiProvider.resolve(diContainer, RememberLastSelectMusicApi::class.java, null)

    /** 统一面板状态 holder */
    private val stateHolder: ObservableState3<MusicPanelState> =
        ObservableState3(MusicPanelState())

    /** 对外暴露的状态 */
    val stateHolderRef: ObservableState3<MusicPanelState> = stateHolder

    /** 关闭音乐时保存的音乐（内部使用） */
    private var selectedMusic: MusicModel? = null

    /** 保存的音乐来源（用于恢复时回调） */
    private var musicSource = -1

    /**
     * enabledSupplier takes precedence: when it returns true, the original sound is turned off and
     * the volume is left untouched. Otherwise music stays on only if volumeEnabled is set and the
     * volume is nonzero. For example, volumeEnabled=true with volume 0.5 enables it and calls
     * setVolume(0.5), while volume 0 disables it and calls setVolume(0).
     */
    fun refreshVolume() {
        // 互斥时：关闭原声状态
        if (enabledSupplier()) {
            stateHolder.update({ it.copy(isOriginalEnabled = false) }, animate = true)
            return
        }

        // 音乐原声开关
        val musicEnabled = options.volumeEnabled && options.volume != 0f
        stateHolder.update({ it.copy(isOriginalEnabled = musicEnabled) }, animate = true)
        if (!musicEnabled) {
            editor.uiState.setVolume(0f)
            return
        }
        editor.uiState.apply {
            if (options.volume == 0f) {
                options.volume = 1f
            }
            setVolume(options.volume)

            // The next page is fetched only when the controller reports more music.
            if (controller.hasMoreMusic()) {
                fetchNextPage()
            }
        }
    }

    /**
     * 统一入口：设置音乐启用状态。
     *
     * 处理逻辑：
     * - 开启音乐时，恢复之前保存的音乐
     * - 关闭音乐时，保存当前选中的音乐并关闭面板
     *
     * @param enabled 是否启用音乐
     * @return Boolean 状态是否发生变化
     */
    fun setMusicEnabled(enabled: Boolean): Boolean {
        // A request equal to the current isMusicEnabled returns false with no side effects.
        val isChanged = stateHolder.select(MusicPanelState::isMusicEnabled).value != enabled

        if (!isChanged) {
            return false
        }

        val isOpen = enabled // 选中状态

        if (isOpen) {
            // 开启音乐：恢复之前保存的音乐
            val music = selectedMusic
            // With nothing stashed, enabling returns false and leaves isMusicEnabled unchanged, so
            // a later call can try again.
            if (music != null) {
                // The replay passes no old music, does not use the original sound, and turns
                // monitoring off.
                presenter.onMusicItemClick(
                    source = musicSource,
                    music = music,
                    oldMusic = null,
                    isUseOriginal = false,
                    sceneMusics = null,
                    monitorMusic = false,
                    afterRequestUpdatePanelMusicInfo = null,
                    onDownloadMusicFailed = null
                )

                // 更新 state
                stateHolder.update({ it.copy(isMusicEnabled = enabled) }, animate = true)

                // 清空内部状态
                selectedMusic = null
                // This restores the same -1 that marks an empty stash at construction.
                musicSource = -1

                return true
            }
            return false
        }

        // 关闭音乐：保存当前选中的音乐
        val restoredMusic = presenter.getSelectedMusic()
        // A null selection leaves any earlier stash in place.
        if (restoredMusic != null) {
            selectedMusic = restoredMusic
            // The source is always saved as DEFAULT_SOURCE, not the music's real source, so the
            // later replay uses it.
            musicSource = SoundPageConfig.DEFAULT_SOURCE
        }

        rememberLastSelectMusicApi?.onVolumeCommitted()

        // The panel is dismissed before state observers see isMusicEnabled change.
        presenter.dismissPanel()

        // 更新 state
        stateHolder.update({ it.copy(isMusicEnabled = enabled) }, animate = true)

        // These are two separate updates, so observers can see isMusicEnabled change before
        // isVolumeVisible does.
        stateHolder.update({ it.copy(isVolumeVisible = options.volumeEnabled) }, animate = true)

        return true
    }
}
