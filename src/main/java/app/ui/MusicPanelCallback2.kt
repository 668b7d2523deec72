/*
 * Connects an EditMusicScene2 to the MusicPanelController callbacks the music panel calls. Each
 * method either reads or writes the scene's publish model (collect-tab flags, sticker state,
 * reused-original-sound data) or hands off to scene services and delegates. preloadMusic swaps the
 * scene's panelState preloader, which MusicEditPanel.hide later cancels.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService

class MusicPanelCallback2(h: EditMusicScene2) : MusicPanelController {
    val scene = h

    /**
     * Created once with the scene and returned for every getAutoMusicListener call.
     */
    val autoMusicListener = AutoMusicListener(h)


    /**
     * False when the edit service is missing, otherwise whatever that service decides for the
     * publish model.
     */
    override fun isMusicEditable(): Boolean{
        val value = scene.musicEditService.getValue() as IMusicEditService?
        return value != null && value.isEditable(scene.getPublishModel());
    }
    /**
     * Hides the overlay, dismisses preview panels and resets the preview panel state so other
     * panels do not stay open behind the music panel.
     */
    override fun onPanelShow() {

        scene.getOverlayPanel().setShown(false);
        scene.getPreviewApi()?.dismissPanels(false,false,false,false);
        scene.getPreviewApi()?.getPanelState()?.value=CollageStateFactory.create()
    }

    override fun getHost():PanelHost?{
        return null
    }

    /**
     * Changes the given model in place when it is the reused original sound: play URLs, duration
     * and shoot duration come from the publish model, and the type is set to 2. Any other model is
     * returned unchanged.
     */
    override fun prepareMusic(musicModel:MusicModel):MusicModel{

        if (scene.getPublishModel().isReuseOriginalSound() && scene.getPublishModel().getReuseOriginalSoundId() == musicModel.musicId) {
            musicModel.setReuseAudioPlayUrl(scene.getPublishModel().getReuseOriginalSoundUrls())
            musicModel.setDuration(scene.getPublishModel().getReuseOriginalSoundLength());
            musicModel.setShootDuration(scene.getPublishModel().getReuseOriginalSoundLength());
            musicModel.setMusicType(2);
        }
        return musicModel;
    }

    override fun isMusicStickerPreAdded():Boolean = scene.getPublishModel().creativeModel.stickerModel.musicStickerPreAdded;

    override fun  getAutoMusicListener():MusicEventListener{
        return this.autoMusicListener
    }

    override fun observeSelectedTab():BehaviorSubject2<Int>?=(scene.collectApiDelegate.getValue(scene, EditMusicScene2.DELEGATED_PROPERTIES[21]) as CollectMusicApi?)?.observeSelectedTab()

    override fun getPanelOptions():MusicPanelOptions=scene.buildPanelOptions(false)

    override fun markCollectTabEntered(){
        scene.getPublishModel().creativeModel.initialModel.collectMusicModel.setHasEnterCollectTab(true);
    }
    override fun hasMusicSticker():Boolean=StickerModelsKt.hasMusicSticker(scene.getPublishModel().creativeModel.stickerModel);
    override fun hasEnteredCollectTab():Boolean? {
        return scene.getPublishModel().creativeModel.initialModel.collectMusicModel.hasEnterCollectTab;
    }
    override fun getMusicEditApi():MusicEditApi?=scene.getMusicEditApi();
    override fun markCollectBadgeShown(){
        scene.getPublishModel().creativeModel.initialModel.collectMusicModel.setHasShowedCollectBadge(true);
    }
    /**
     * Returns the loop duration only when the cut-music flag is on, the mapper returns a result
     * and the music loops; otherwise it returns presenterDuration.
     */
    override fun getMusicDuration(musicModel:MusicModel):Int{
        return if (CutMusicFlags.isEnabled() && MusicModelMapper().apply(musicModel) != null && LoopMusicChecker.isLoopMusic(musicModel)) {
            MusicDurationKt.getLoopDuration(scene.getPublishModel().creativeModel.musicBuzModel, musicModel, null)
        } else {
            musicModel.presenterDuration
        }
    }
    override fun hasShownCollectBadge():Boolean?{
        return scene.getPublishModel().creativeModel.initialModel.collectMusicModel.hasShowedCollectBadge
    }
    /**
     * Cancels any earlier preloader before creating and loading a new one, so the scene keeps at
     * most one.
     */
    override fun preloadMusic(list:List<MusicModel>){
        scene.panelState?.cancel()
        scene.panelState = null
        scene.panelState = ServiceManager.get().getService(IMusicService::class.java).createPreloader(scene.getApplicationContext(), list)
        scene.panelState?.load()

    }
    override fun canChangeMusic():Boolean=EditModelUtils.canChangeMusic(scene.getPublishModel())
    override fun getMusicStickerLastState():Boolean{
        return scene.getPublishModel().creativeModel.stickerModel.musicStickerLastState
    }

    override  fun refreshCollect(){
        (scene.collectApiDelegate.getValue(scene, EditMusicScene2.DELEGATED_PROPERTIES[21]) as CollectMusicApi?)?.refreshCollect()
    }



}
