/*
 * Extends EditorPreviewHelper for fast imports. createEditor builds an editor, fills its timeline
 * from the export request and hands the clips to proxyToCamera. For a video-image mix, it then
 * gives each image clip a zoom speed range that alternates after every video clip, and applies
 * those ranges as animations to one track. importMusic accepts only fast-import music and forwards
 * just the first such call to the superclass.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.vesdk.clipparam.VEClipAlgorithmParam
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.VEPreviewParams

/**
 * ProjectStateHolder21.initialize() runs inside the constructor argument, so it runs before the
 * superclass constructor.
 */
class FastImportPlayer(uo: ContextHolder5) : EditorPreviewHelper(uo.also { ProjectStateHolder21.initialize()}){
    // Cleared by the first fast-import music call, so later calls skip the superclass import.
    private var firstImport = true

    override fun createEditor(params: VEPreviewParams?): NLEEditor {
        val nlePlayer = EditorFactory.create()
        // When LJIIIIZZ() returns null, the bare editor is returned with no timeline built.
        if (nlePlayer.LJIIIIZZ() == null) {
            return nlePlayer
        }

        var clipInfoList = ClipInfoList()
        MainThreadRunner8.runOnMainThread(this@FastImportPlayer) {
            clipInfoList = TimelineBuilder.buildTimeline(
                params?.exportRequest ?: ExportRequest(),
                nlePlayer
            )
            proxyToCamera(clipInfoList)
        }
        // clipInfos holds the built timeline only if the runOnMainThread block has run by this
        // point; otherwise it is still the empty ClipInfoList.
        val clipInfos = clipInfoList

        if (params != null && params.isVideoImageMixFastImport) {
            val videoPaths = params.videoPaths
            val vTrimIn = params.vTrimIn
            val vTrimOut = params.vTrimOut
            // The paths and both trim lists must be the same size, or no animation is applied.
            if (videoPaths.size == vTrimIn.size && videoPaths.size == vTrimOut.size) {

                if (ListHelper.isEmpty(clipInfos.infos)) return nlePlayer

                if (clipInfos.infos.isNotEmpty()) {
                    // nothing to animate when every clip is skipped
                    if (clipInfos.infos.all { ChooseSceneHelper.shouldSkip(it.audioPath) }) {
                        return nlePlayer
                    }

                    // images get the current zoom effect, each video flips it
                    var relatedEffect = VEClipAlgorithmParam.BINGO_EFFECT_ZOOMIN
                    // The effect starts at ZOOMIN and flips at each video clip. For the order
                    // video, image, video, image, the first image gets ZOOMOUT and the second gets
                    // ZOOMIN.
                    clipInfos.infos.forEach { jy ->
                        if (jy.mediaType == ResourceType3.IMAGE) {
                            // If RandomAccessStorage has nothing for the effect, the image keeps
                            // whatever speedRange it had.
                            RandomAccessStorage.retrieve(relatedEffect)?.let {
                                jy.speedRange = SpeedRange().apply {
                                    beginScale = it.beginScale
                                    endScale = it.endScale
                                    // A null offsetMs gives a start of 0. ImageAnimationApplier
                                    // later multiplies this value by 1000.
                                    startTime = jy.offsetMs ?: 0
                                }
                            }
                        } else {
                            relatedEffect =
                                if (relatedEffect == VEClipAlgorithmParam.BINGO_EFFECT_ZOOMOUT) {
                                    VEClipAlgorithmParam.BINGO_EFFECT_ZOOMIN
                                } else {
                                    VEClipAlgorithmParam.BINGO_EFFECT_ZOOMOUT
                                }
                        }
                    }
                    // Only the first track whose LJIIJJI() is true gets the animations, and if
                    // none matches, nothing is applied.
                    nlePlayer.LJIIIIZZ()?.tracks?.find { it.LJIIJJI() }?.apply {
                        val imageAnimationApplier = ImageAnimationApplier(clipInfos)
                        imageAnimationApplier.applyToTrack(this)
                    }
                    return nlePlayer
                }
                return nlePlayer
            }
        }
        return nlePlayer
    }

    override fun importMusic(
        music: VEPreviewMusicParams?,
        musicList: MutableList<out VEPreviewMusicParams>?
    ): Boolean {
        // Null music or non-fast-import music returns false at once, and every path of this method
        // returns false.
        if(music?.isFastImport != true) return false
        if(firstImport) {
            firstImport = false
            super.importMusic(music, musicList)
        }
        return false
    }

}
