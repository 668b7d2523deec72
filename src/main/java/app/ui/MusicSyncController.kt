/*
 * Restores background music when an edit model is synced against a new NLE model. syncMusic reads
 * the source model's music and the first BGM or editor-music audio track, writes path, start, end
 * and volume into the target model, and stores the resulting (path, music) pair in pendingMusic.
 * Playback is deferred: prepareSync, prepareCaption and render replay pendingMusic through the
 * optional preview controller, while syncMusic only asks it to resume. When no source music,
 * matching track or slot exists, the pair holds an empty path and no music, and the target's music
 * origin is cleared.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic

class MusicSyncController(override val diContainer: DiContainer) : DiContainerOwner, CaptionSyncCallback, EditSyncTask {

    /**
     * This is an optional dependency; when it isn't registered, every playback call here is
     * skipped through the safe call.
     */
    private val musicController: MusicPreviewApi? by DiInjection.injectOptional(diContainer, MusicPreviewApi::class.java, null)

    /**
     * 保存待播放的音乐路径和音乐，等待时机启动
     */
    private var pendingMusic: Pair<String?, AVMusic?>? = null

    /**
     * Both sync hooks only replay the pending music, so they do nothing until syncMusic has stored
     * a pair.
     */
    override fun prepareSync(ctx: SyncContext) {
        render(ctx)
    }

    override fun prepareCaption(ctx: SyncContext) {
        render(ctx)
    }

    /**
     * 1. 查询nleModel中当前的music轨道
     * 2. 查询sourceModel中的music信息
     * 3. 合并music数据，同步至targetModel中
     */
    override fun syncMusic(ctx: CompatibilityContext) {
        // A missing target model, NLE model or source model aborts the sync and leaves
        // pendingMusic unchanged.
        val toSycModel = ctx.targetModel ?: return
        val toNleModel = ctx.getNleModel() ?: return
        val fromRestoreModel = ctx.sourceModel ?: return

        //将musicBuzModel转化成可以处理的AVMusic类型
        val filteredMusic = extractAVMusic(fromRestoreModel.creativeModel.musicBuzModel)

        //在新的nleModel中查询是否有music
        val musicTrack = TrackUtils.getPureAudioTracks(toNleModel).firstOrNull {
            it.isBgmTrackOrBizBgm() || it.isEditorMusicTrack()
        }

        // With the flag on, a local music resolves to a file path and a remote one to its first
        // play URL. With the flag off, resolvePath handles both cases, including a null music.
        val path = if (FeatureFlagChecker2.isEnabled()) {
            if (filteredMusic != null) {
                if (filteredMusic.isLocalMusic()) {
                    MusicPathUtils.resolvePath(filteredMusic)
                } else {
                    filteredMusic.playUrl?.urlList?.firstOrNull()
                }
            } else {
                null
            }
        } else {
            MusicPathUtils.resolvePath(filteredMusic)
        }

        // The sync mode follows whether stick-point is on in the new NLE model. The click source
        // is recorded only when it is on, and the scene is saved after both values are set.
        toSycModel.setEditMusicSyncMode(StickPointUtils.isStickPointOn(toNleModel))
        toSycModel.creativeModel.musicBuzModel.syncClickFrom = if (toSycModel.getEditMusicSyncMode()) {
            EditModelUtils.getEditorProPanelSource(toSycModel)
        } else {
            null
        }
        FrontierMusicSyncUtil.saveSyncScene(toSycModel.mShootWay, toSycModel.getEditMusicSyncMode())

        val musicSlots = musicTrack?.LJIIZILJ()

        //对比出来的path,开关，起始点，音量等信息
        val pair = if (filteredMusic != null && musicTrack != null && musicSlots != null && musicSlots.isNotEmpty()) {

            var needRebualdExtendMusic = false
            //查询新轨道是否有多music信息
            if (musicSlots.size > 1 && EditModelChecks.isMatchingEdit(fromRestoreModel, toNleModel, false)) {

                // Several slots on a matching edit start out marked for rebuild. The loop below
                // clears the mark only when the target's current list has one entry per slot and
                // every id matches that slot's ep_audio_music_id extra, in order. For example, 3
                // slots and 3 entries where entry 1 differs still rebuild.
                needRebualdExtendMusic = true
                val leftExtendMusicList = MusicIdUtils2.extractMusicList(toSycModel.creativeModel.musicBuzModel)
                if (leftExtendMusicList.size == musicSlots.size) {
                    //如果是多music，并且每段的音乐id都与轨道上的一致，就不重建
                    var needRebualdExtend = false
                    for (i in leftExtendMusicList.indices) {
                        if (MusicIdUtils2.getMusicId(leftExtendMusicList[i]) != musicSlots[i].getExtra("ep_audio_music_id")) {
                            needRebualdExtend = true
                            break
                        }
                    }

                    //都相同，就不重建
                    if (!needRebualdExtend) {
                        needRebualdExtendMusic = false
                    }
                }
            }

            // A rebuild replaces the target's music model inside buildExtendMusic. The pair then
            // holds the path and the rebuilt music, which is null when buildExtendMusic returns
            // null.
            if (needRebualdExtendMusic) {
                val extendMusic = MusicTrackHelper.buildExtendMusic(musicSlots, toSycModel, fromRestoreModel)
                val avMusic = if (extendMusic == null) null else extractAVMusic(extendMusic)
                Pair(path, avMusic)
            } else {
                // Without a rebuild, the first slot drives the main music.
                val musicSegment = NLESegmentAudio.LJ(musicSlots.first().LJIJJLI())
                filteredMusic.also { m ->
                    toSycModel.mMusicPath = path
                    toSycModel.musicRequestId = AVMusicUtil.getRequestId(m)
                    //配乐的开始和结束，从单位微妙的转到毫秒的
                    val iStart = (musicSegment?.LJIJ()?.toInt() ?: 0) / 1000
                    // A null segment makes both start and end 0. A value of 2,500,000 becomes
                    // 2500.
                    val iEnd = (musicSegment?.LJIIZILJ()?.toInt() ?: 0) / 1000
                    toSycModel.mMusicStart = iStart
                    toSycModel.mMusicEnd = iEnd
                    m.musicStart = toSycModel.mMusicStart
                    m.musicEndFromCut = toSycModel.mMusicEnd
                    // Length comes from the source music's duration together with the resolved
                    // path.
                    toSycModel.mCurMusicLength =
                        MusicPathUtils.computeLength(filteredMusic.duration, path)
                    // Volume is taken from the first slot only.
                    toSycModel.musicVolume = TrackUtils.getMaxVolumeAcrossSlots(musicSlots[0])
                    toSycModel.setIsSoundLoop(false)
                    toSycModel.isOriginalSound = filteredMusic.isOriginalSound
                    toSycModel.musicOrigin = fromRestoreModel.musicOrigin

                    // The extra slots map by position: slot i+1 updates entry i of both the
                    // target's extend list and the source music's extend list. An index missing
                    // from either list is skipped, and every updated entry gets the main music's
                    // path.
                    if (musicSlots.size > 1) {
                        //多音乐轨道,会将extendMusicList 从1-size做出同步
                        musicSlots.drop(1).forEachIndexed { index, slot ->
                            val oldExtendMusic = toSycModel.creativeModel.musicBuzModel.extendMusicList?.getOrNull(index)
                            val extendAvMusic = filteredMusic.getExtendMusicList()?.getOrNull(index)
                            if (oldExtendMusic != null && extendAvMusic != null) {
                                val extendSegment = NLESegmentAudio.LJ(slot.LJIJJLI())
                                oldExtendMusic.musicPath = path
                                oldExtendMusic.musicRequestId = AVMusicUtil.getRequestId(extendAvMusic)
                                //配乐的开始和结束，从单位微妙的转到毫秒的
                                val iExtendStart = (extendSegment?.LJIJ()?.toInt() ?: 0) / 1000
                                val iExtendEnd = (extendSegment?.LJIIZILJ()?.toInt() ?: 0) / 1000
                                oldExtendMusic.musicStart = iExtendStart
                                oldExtendMusic.musicEndFromCut = iExtendEnd
                                extendAvMusic.musicStart = oldExtendMusic.musicStart
                                extendAvMusic.musicEndFromCut = oldExtendMusic.musicEndFromCut
                                oldExtendMusic.mCurMusicLength = MusicPathUtils.computeLength(extendAvMusic.duration, path)
                                oldExtendMusic.musicVolume = TrackUtils.getMaxVolumeAcrossSlots(slot)
                                oldExtendMusic.isSoundLoop = false
                                oldExtendMusic.isOriginalSound = extendAvMusic.isOriginalSound
                                oldExtendMusic.musicOrigin = fromRestoreModel.musicOrigin
                            }
                        }
                    }
                }

                Pair(path, filteredMusic)
            }
        } else {
            //没有music时清空音乐来源
            toSycModel.musicOrigin = null
            // An empty path is stored, not null, so render still calls startMusic, with no music.
            Pair("", null)
        }

        // The pair replaces any earlier pending music. startMusic runs only on the next render or
        // prepare call, while resumeMusic is called right away.
        pendingMusic = pair
        musicController?.resumeMusic()
    }

    override fun render(ctx: SyncContext) {
        pendingMusic?.let {
            // Only the path and music vary between calls; the flags, -1L and the empty string are
            // fixed.
            musicController?.startMusic(
                it.first,
                it.second,
                false,
                true,
                false,
                false,
                -1L,
                false,
                true,
                "",
                false
            )
        }
    }
}
