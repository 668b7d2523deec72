/*
 * Runs the music-selection panel of the video edit page by lazily building a presenter scene and
 * sending lifecycle, selection and back-press calls on to the panel controller that scene holds.
 * On creation it sets the origin-track volume in replace-music mode, then lines up loop settings
 * on the publish model, with extra handling for drafts. The first showPanel builds a large panel
 * configuration from the publish model, settings and stream-play config, sets up the controller
 * and subscribes to edit events; later calls only refresh options and show it. Every forwarding
 * method uses safe calls, so before the first showPanel they do nothing or return null, false or
 * an empty list.
 */
package app.ui

import Y.AObjectS229S0100000_15
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.services.IMusicPanelService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS542S0100000_15
import java.util.ArrayList

open class MusicEditPanel(diContainer: DiContainer?, editParams: SceneHost6, mode: Int) : MusicController2(diContainer) {
    /**
     * Set to true in showPanel; hide does not reset it.
     */
    var panelShown = false
    val editParams: SceneHost6 = editParams
    val mode: Int = mode
    /**
     * Built lazily, so the presenter scene is only created the first time getPresenter reads this
     * value.
     */
    private val presenterDelegate: DeferredValue2 = LazyFactory2.create(AwS409S0200000_15(diContainer, this, 85))
    /**
     * Nullable injection: every use goes through safe calls, and when it is missing the video
     * duration used in applyMaxLoopDuration falls back to 0.
     */
    private val editPreviewApi: EditPreviewApi2? by DiProvider.injectNullable(getDiContainer(), EditPreviewApi2::class.java, null)
    val disposables = DisposableBag()
    /**
     * Source of the creative and music models read by onCreate, the loop checks and setMusicLoop.
     */
    private val publishEditModel: VideoPublishEditModel by DiProvider.inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    private fun getPresenter():EditMusicScene2{
        return this.presenterDelegate.getValue() as EditMusicScene2
    }

    /**
     * Only runs when loop editing is enabled and no AV music can be taken from the music model; it
     * then caps the loop at the smaller of the configured maximum and the video length, e.g. a
     * maximum of 60000 and a video of 15000 give 15000.
     */
    private fun applyMaxLoopDuration() {
        if (MusicSelectionConfig.isLoopEditEnabled() && extractAVMusic(publishEditModel.creativeModel.musicBuzModel) == null) {
            val buzMusicModel = publishEditModel.creativeModel.musicBuzModel
            if (buzMusicModel != null) {
                // Only a zero value is replaced, so a nonzero duration that is already stored is
                // kept.
                if (buzMusicModel.musicMaxLoopDuration == 0) {
                    MusicApplier.setMaxLoopDuration(
                        publishEditModel.creativeModel.musicBuzModel,
                        true,
                        Math.min(
                            MusicSelectionConfig.getMaxLoopDuration(),
                            editPreviewApi?.getEditor()?.getVideoEditor()?.getDuration() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Only drafts are checked, because only they carry loop state saved earlier.
     */
    private fun checkDraftMusicLoop() {
        if (!publishEditModel.mIsFromDraft) {
            return;
        }
        //草稿页面选歌逻辑
        if (MusicSelectionConfig.isLoopEditEnabled()) {
            // With loop editing on, music that yields no AV music is left as it is.
            if(extractAVMusic(publishEditModel.creativeModel.musicBuzModel)==null) return;
            // Sets the shared flag when the saved loop state differs from what the config computes
            // for this model; this method never clears the flag.
            if(publishEditModel.creativeModel.musicBuzModel.shouldMusicLoop!=MusicSelectionConfig.shouldLoop(publishEditModel.creativeModel.musicBuzModel))
            {
                ChangeFlags.loopChanged=true;
            }

        } else {
            // Loop editing is off, so a draft saved with looping music is switched to non-looping
            // on both the music model and the AV music, using the same loop duration.
            val avmusic=extractAVMusic(publishEditModel.creativeModel.musicBuzModel)
            if (avmusic==null) return
            else if (avmusic.isLoopMusic && !MusicSelectionConfig.isLoopEditEnabled()) {
                MusicApplier.setBuzMusicLoop(publishEditModel.creativeModel.musicBuzModel,false,EditModelHelper.getLoopDuration(publishEditModel,0,null,3));
                MusicApplier.setMusicLoop(avmusic,false,EditModelHelper.getLoopDuration(publishEditModel,0,null,3));


                // If no panel contract resolves, the models are still changed but the music is not
                // applied again.
                val messageService=getDiContainer().resolve(null,MusicPanelContract2::class.java) as MusicPanelContract2?;
                if (messageService != null) {
                    // Re-applies the same path and duration so playback picks up the non-looping
                    // state.
                    messageService.applyMusic(avmusic.path,avmusic,false,false,false,false, avmusic.getDuration().toLong(),false,true,"" ,false);
                }
            }
        }
    }

    override fun clearSelection() {
        getPresenter().panelController?.clearSelection()
    }

    override fun getCurrentMusicId():String?{
        return getPresenter().panelController?.getCurrentMusicId();
    }
    /**
     * Calls super first and reports the entrance event on every show, not just the first one.
     */
    override fun  showPanel(animate:Boolean){
        super.showPanel(animate);
        this.panelShown = true;
        val presenter=getPresenter();
        ServiceLocator30.getInstance().getSceneTracker().sceneReport("click_music_entrance_edit");

        // The controller is created only once; later shows skip to the refresh steps after this
        // block.
        if(presenter.panelController==null){
            // Restore the voice volume when it was muted by default and never changed
            if(
                presenter.getPublishModel().creativeModel.micDataModel.editDefaultVolume==0f
                && presenter.getPublishModel().creativeModel.micDataModel.editDefaultVolume==presenter.getPublishModel().getVoiceVolume()
                && !presenter.getPublishModel().creativeModel.micDataModel.editVolumeChangeMark
                ){
                presenter.getPublishModel().setVoiceVolume(1f);
            }
            // The callback wraps the presenter, so the panel reads and writes the same publish
            // model; the controller must exist before setup is called below.
            presenter.panelController=MusicServiceHolder.getMusicService().createMusicPanel(presenter.panelContainer, MusicPanelCallback2(presenter));
            val model=presenter.getPublishModel()
            // MV music ids are passed only for MV-theme videos whose draft music is legal;
            // otherwise null.
            val mvMusicIds = if(model.isMvThemeVideoType() && !model.isDraftMusicIllegal()) model.getMvCreateVideoData()?.musicIds else null;
            val paramsModel = presenter.getPublishModel()
            presenter.requireActivity()
            val musicParams = EditMusicParams(paramsModel,false)

            // Uses the delegated section config when one is present, else a default whose
            // music-change flag comes from canChangeMusic.
            val musicConfig = presenter.sectionConfigDelegate.getValue(
                presenter,
                EditMusicScene2.DELEGATED_PROPERTIES[17]
            ) as MusicSectionConfig? ?: MusicSectionConfig(
                true,null,EditModelUtils.canChangeMusic(presenter.getPublishModel()),false
            );

            // In replace-music mode the list comes from the root scene arguments; otherwise, when
            // the setting is nonzero, the current music is wrapped as a one-item list, and it is
            // null in all other cases.
            val similarSongsList =
                if (EditModelHelper.isReplaceMusicMode(presenter.getPublishModel())) SceneNavigationUtils.getRootScene(
                    presenter
                )?.mArguments?.getSerializable("similar_songs_music_replace") as? ArrayList<MusicModel> else (if (SettingsManager2.getInstance().getInt(
                        31744, 0, "studio_fix_automusic_X_cancel_edit_from_auto_recommend", true
                    ) != 0
                ) presenter.getMusicApi()?.getCurrentMusic()
                    ?.let { ListUtils9.of(AVMusicConverter.toMusicModel(it)) } else null);
            // The muted previous music is read only in replace-music mode with strip settings
            // enabled.
            val muteMusicDefault =
                if (EditModelHelper.isReplaceMusicMode(presenter.getPublishModel()) && StripSettings.isEnabled(
                        presenter.getPublishModel()
                    )
                ) SceneNavigationUtils.getRootScene(presenter)?.mArguments?.getSerializable(
                    "extra_muted_previous_music"
                ) as? MusicModel else null;
            // Kept only if it is not local music and its play URL is valid, so a local track or an
            // invalid URL gives null.
            val muteMusic =
                if (muteMusicDefault?.isLocalMusic() != true && muteMusicDefault?.isPlayUrlValid() == true) muteMusicDefault else null;

            // True for photo-mode or text-image previews; it also gates preloading and stream play
            // below.
            val shouldTrackDefaultAuthorYou =
                (presenter.getPreviewApi() is PhotoModeView) || (presenter.getPreviewApi() is TextImageTaskApi);
            // The current music id is used as the keyword unless it is null or its music id is
            // hidden.
            val recommendKeyword =
                if (presenter.getPublishModel()
                        .getMusicId() != null && !MusicIdUtils2.isMusicIdHidden(
                        presenter.getPublishModel().creativeModel.musicBuzModel
                    )
                ) presenter.getPublishModel().getMusicId() else null;

            presenter.getPublishModel()
            val isInSimilarSongsVoiceMusicFlow: Boolean =
                PublishEditHelper3.isVoiceMusicFlow(presenter.getPublishModel());


            val musicPanelExtension =
                pluggableSpi(IMusicPanelService::class.java)?.getPanelBackground(
                    presenter.requireActivity()
                ) ?: 0
            val activity = presenter.requireActivity() as HostActivity
            val sceneNavigator: SceneNavigator? =
                SceneNavigationUtils.getSceneNavigator(presenter)
            // Music adjustment is marked for every mode except photo MV.
            if (!presenter.getPublishModel().isPhotoMvMode()) {
                PublishEditHelper3.markMusicAdjust(presenter.getPublishModel())
            }

            // Preload needs preload support, the feature gate, a photo or text-image preview, and
            // not being in replace-music mode.
            val shouldPreloadAfterLoad =
                MusicStreamDownloader.canPreload(
                    presenter.getPublishModel()
                ) && MusicFeatureGate.isEnabled() && shouldTrackDefaultAuthorYou && !EditModelHelper.isReplaceMusicMode(
                    presenter.getPublishModel()
                );
            val streamConfigLazy = MusicStreamConfigHolder.streamConfig
            // With stream config enabled, the result is the stream-play setting when
            // useStreamPlaySetting holds and true otherwise. With it disabled, it is true for
            // preloadable photo or text previews in group 2 or 3, or for other previews in edit
            // group 2 or 3 outside replace mode; e.g. config off, edit group 3, a video preview,
            // not replacing gives true.
            val enableStreamPlay =
                if ((streamConfigLazy.getValue() as MusicStreamConfig).isEnable)
                    (if (PublishEditHelper3.useStreamPlaySetting(presenter.getPublishModel())) StreamPlaySettings.enabled.getValue() as Boolean else true)
                else (MusicStreamDownloader.canPreload(presenter.getPublishModel())
                        && (StreamPlayGroupSetting.getGroup() == 2 || StreamPlayGroupSetting.getGroup() == 3)
                        && shouldTrackDefaultAuthorYou)
                        || ((EditStreamPlayGroupSetting.getGroup() == 2 || EditStreamPlayGroupSetting.getGroup() == 3)
                        && !shouldTrackDefaultAuthorYou
                        && !EditModelHelper.isReplaceMusicMode(presenter.getPublishModel()));
            val isEnable = (streamConfigLazy.getValue() as MusicStreamConfig).isEnable
            val startPlayProgress = (streamConfigLazy.getValue() as MusicStreamConfig).startPlayProgress
            val netLevelThreshold = (streamConfigLazy.getValue() as MusicStreamConfig).netLevelThreshold
            // A new config is built from the three values read from the shared lazy stream config.
            val config = MusicStreamConfig(isEnable, startPlayProgress, netLevelThreshold);
            var musicPanelOptions = presenter.buildPanelOptions(true)
            var editMusicSyncMode = presenter.getPublishModel().getEditMusicSyncMode()
            // Human voice is off for drafts, cut-same videos, duets, or when strip settings are on
            // and the replace music model reports a human voice.
            val shouldUseHumanVoice = !(presenter.getPublishModel().mIsFromDraft || presenter.getPublishModel()
                .isCutSameVideoType() || VideoEditPageUtils.isDuetVideo(
                presenter.getPublishModel()
            ) || (StripSettings.isEnabled(presenter.getPublishModel()) &&
                    (presenter.getPublishModel()
                        .getReplaceMusicModel()?.getHasHumanVoice() ?: false)) == true);
            val isStripTempoMusic = presenter.panelListener
            // Replace-music mode reports the replace page, and any other case reports the edit
            // page.
            val pageSource =
                if (EditModelHelper.isReplaceMusicMode(presenter.getPublishModel())) PageSource2.REPLACEMUSICPAGE else PageSource2.EDITPAGE

            val supportConcertRoom = EditModelUtils.isConcertRoomSupported(presenter.getPublishModel());
            val inPromoteReplaceMusicScene =
                presenter.getPublishModel().creativeModel.commerceModel.getMusicContext().getInPromoteReplaceMusicScene();
            val editContext = presenter.getEditContext()
            val stripMusicConfig = MusicStripConfig(
                muteMusic,
                StripSettings.isEnabled(presenter.getPublishModel()),
                StripSettings.getMode()
            )
            val volumeState = presenter.getVolumeApi()?.getVolumeState()
            val audioId = AudioSource3(recommendKeyword, 1);
            // Arguments are positional, so their order must match the constructor exactly.
            val panelConfig = MusicPanelConfig2(
                    musicConfig,
                    mvMusicIds,
                    AwS534S0100000_7(presenter, 516),
                    isInSimilarSongsVoiceMusicFlow,
                    musicPanelExtension,
                    activity,
                    sceneNavigator,
                    musicPanelOptions,
                    editMusicSyncMode,
                    shouldUseHumanVoice,
                    false,
                    false,
                    isStripTempoMusic,
                    musicParams,
                    pageSource,
                    supportConcertRoom,
                    inPromoteReplaceMusicScene,
                    0,
                    false,
                    AwS542S0100000_15(presenter, 660),
                    null,
                    similarSongsList,
                    editContext,
                    null,
                    shouldPreloadAfterLoad,
                    enableStreamPlay,
                    config,
                    stripMusicConfig,
                    volumeState,
                    null,
                    audioId,
                    null,
                    null,
                    null,
                    -2108162048,
                    253
                );
            presenter.panelController?.setup(panelConfig);

            // Subscribed inside the creation block, so the event observer is added only once per
            // controller.
            presenter.getEditViewModel().getEventStream()
                .observe(presenter, AObjectS229S0100000_15(presenter, 132))
        }
        // Every show refreshes options with buildPanelOptions(false), while creation used true.
        presenter.panelController?.updateOptions(presenter.buildPanelOptions(false));
        // Marking the volume as changed means the voice-volume restore above cannot apply again.
        presenter.getPublishModel().creativeModel.micDataModel.editVolumeChangeMark=true;

        // Falls back to an empty string when the music model has no music.
        presenter.currentMusicId= presenter.getPublishModel().creativeModel.musicBuzModel.music?.let {
            getMusicId(
                it
            )
        }?:"";

        // The extra entry needs both checks to pass.
        if(ListUtils16.isEnabled(presenter.getPublishModel())&&ListUtils16.isApplicable(presenter.getPublishModel())){
            presenter.panelController?.enableExtraEntry();
        }
        // Turns the edit buttons off and sets the music API inactive around showing the panel.
        presenter.getMusicEditApi()?.updateButtons(false,false);
        presenter.panelController?.show();
        presenter.getMusicApi()?.setActive(false);

    }
    /**
     * Returns false when no controller exists, so the back press is left for the caller.
     */
    override fun onBackPressed(fromUser: Boolean): Boolean {
        return (getPresenter().panelController != null && getPresenter().panelController!!.onBackPressed(fromUser))
    }
    /**
     * Null means no controller yet, which is kept apart from a controller that reports not
     * showing.
     */
    override fun isPanelShowing():Boolean?{
        if(getPresenter().panelController==null) return null;
        return getPresenter().panelController?.isPanelShowing()
    }
    /**
     * Called from onDestroy; subclasses can override it.
     */
    open fun disposeSubscriptions(){
        this.disposables.dispose();
    }

    override fun selectMusic(selectedMusicId:String){
        getPresenter().panelController?.selectMusic(selectedMusicId)
    }
    override fun getMusicList():List<MusicModel>{
        return getPresenter().panelController?.musicList?:emptyList()
    }
    /**
     * Also cancels and drops the preloader that preloadMusic in the panel callback stored on the
     * scene.
     */
    override fun hide(){
        super.hide();
        val presenter=getPresenter();
        presenter.panelController?.hide()
        presenter.panelState?.cancel()
        presenter.panelState=null
    }

    override fun onResumePanel(){
        getPresenter().panelController?.onResumePanel()
    }
    override fun onPausePanel(){
        getPresenter().panelController?.onPausePanel()
    }
    /**
     * In replace-music mode, when the edit model has an origin track, the audio editor volume is
     * set to the publish model's voice volume. Loop steps then run in order: the max duration is
     * set first, and the draft check runs after it.
     */
    override fun onCreate(){
        super.onCreate();
        if(EditModelHelper.isReplaceMusicMode(this.publishEditModel)){
            val hasOriginTrack = editPreviewApi?.getEditor()?.getVideoEditor()?.let { NleModelProvider.getNleModel(it) }
                ?.let { NleTrackUtils.findOriginTrack(it) != null }
            if(hasOriginTrack == true){
                editPreviewApi?.getEditor()?.getVideoEditor()?.let { NleModelProvider.getNleEditor(it) }?.getAudioEditor()?.setVolume(
                    VolumeParams(publishEditModel.getVoiceVolume(),0.0,false)
                )
            }

        }
        applyMaxLoopDuration()
        checkDraftMusicLoop()
    }
    override fun onDestroy(){
        super.onDestroy()
        disposeSubscriptions()
    }

    /**
     * Acts only when loop editing is enabled, AV music exists and its loop state differs from the
     * request; otherwise it does nothing.
     */
    override fun setMusicLoop(loop:Boolean){
        if(MusicSelectionConfig.isLoopEditEnabled()){
            val avmusic=extractAVMusic(this.publishEditModel.creativeModel.musicBuzModel);
            if (avmusic != null && avmusic.isLoopMusic() != loop) {
                MusicApplier.setMusicLoop(
                    avmusic,
                    loop,
                    EditModelHelper.getLoopDuration(publishEditModel, 0, avmusic, 1)
                )

                // With no panel contract, the loop flag is changed but playback is not refreshed.
                val messageService=getDiContainer().resolve(null,MusicPanelContract2::class.java) as MusicPanelContract2?;
                if (messageService != null) {
                    // Clear the current music first, then apply it again
                    messageService.applyMusic("",null,false,false,false,false, -1L,false,true,"" ,false);
                    messageService.applyMusic(avmusic.path,avmusic,false,false,false,false, avmusic.getDuration().toLong(),false,true,"" ,false);
                }
            }
        }
    }

}
