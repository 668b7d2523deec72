/*
 * Sets up the option list scene inside its parent switch scene. In onCreate, unless a draft is
 * open, it hands a new OptionListHandler to the sticker panel's removeFilter, observes
 * record-panel events, and adds the option panel scene at the given index.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionListHandler
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel

class OptionScene(
    override val diContainer: DiContainer,
    override val parentScene: ISwitchScene,
    private val index: Int,
) : AbsComponentScene<OptionSceneViewModel>(), ViewModelSubscriber, DiContainerHolder {

    override fun onCreate() {
        super.onCreate()
        if (!isOpenDraft()) {
            stickerPanelView.removeFilter(OptionListHandler(this, diContainer))
        }
        recordControl.recordConfigEvent.observe(this, {
        })
        recordControl.clickEvent.observe(this, {
        })
        // Checking isAdded first stops a repeated onCreate from adding the panel a second time.
        if (parentScene.isAdded(optionPanelScene).not()) {
            parentScene.add(index, optionPanelScene, "OptionPanelScene")
        }
    }

    override fun detach() = Unit

    /**
     * Built once at construction, so the same instance is both checked and added on every
     * onCreate.
     */
    private val optionPanelScene = OptionListScene(diContainer)

    private val viewModelFactory: () -> OptionSceneViewModel = { OptionSceneViewModel(diContainer) }

    override fun createViewModel(): () -> OptionSceneViewModel = viewModelFactory

    private val recordControl: RecordPanelApi by diContainer.inject(PdpSectionBinder::class.java, null)
    private val stickerPanelView: StickerPanelView9 by diContainer
        .inject(StickerPanelView9::class.java, null)
}
