/*
 * Runs one of seven scene and editor jobs chosen by id. Target is the receiver, and the boolean
 * targetParam means something different for each job: the value written to the auto-cut processing
 * flag, whether the keyboard-based width applies, whether audio may fade out, a flag forwarded
 * after a media scan, or whether a view is hidden. Id 2 does not adjust the width itself; it
 * builds an id 3 runnable for the same scene and flag and hands it to HandlerHook.viewPost. Every
 * job except id 5 is bracketed by matching TraceSection labels.
 */
package app.tasks

import android.view.View
import app.ui.AiLivePromptScene
import app.ui.AppServices
import app.ui.AutoCutAlbumListener
import app.ui.AutoCutEditListener
import app.ui.CameraLogger
import app.ui.CardPreviewPresenter
import app.ui.CollectionUtils2
import app.ui.CopyrightLogTag
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EditorHost
import app.ui.ExceptionFilter
import app.ui.HostActivity
import app.ui.MainHandlerUtils
import app.ui.PastMemoryAlbumHelper
import app.ui.ScreenUtils5
import app.ui.StringBuilderUtils
import app.ui.ToolsLog
import app.ui.TraceSection
import app.ui.ViewModelUtils
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AwS42S0310000_7

class SceneTaskRunnable(
    @JvmField var target: Any?,
    @JvmField var targetParam: Boolean,
    @JvmField val id: Int,
) : Runnable {

    /**
     * Both secondary constructors discard the listener, store host as target and set targetParam
     * to true.
     */
    constructor(listener: AutoCutEditListener?, host: HostActivity?, id: Int) : this(host, true, id)

    constructor(listener: AutoCutAlbumListener?, host: HostActivity?, id: Int) : this(host, true, id)

    public override fun run() {
        when(id) {
            0 ->  {
                TraceSection.begin("AutoCutEditHelper@aa47.getAutoCutProgressListener\$listener\$1\$onTemplateListLoadFailed\$1\$1")
                try {
                    // Only this HostActivity cast can reach the outer catch, because runCatching
                    // absorbs and drops any failure from the lookup or the setValue call.
                    val host = target as HostActivity
                    // A null provider, view model or LiveData skips the write through the safe
                    // calls.
                    runCatching {
                        (ViewModelUtils.providerOf(host)?.get(
                            AutoCutProcessViewModel::class.java
                        ))?.isProcessing?.setValue(targetParam)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("AutoCutEditHelper@aa47.getAutoCutProgressListener\$listener\$1\$onTemplateListLoadFailed\$1\$1")
            }
            1 -> {
                TraceSection.begin("AutoCutAlbumHelper@9720.startAutoCut\$1\$onTemplateListLoadFailed\$1")
                try {
                    // This is the same work as id 0 under its own trace label.
                    val host = target as HostActivity
                    runCatching {
                        (ViewModelUtils.providerOf(host)?.get(
                            AutoCutProcessViewModel::class.java
                        ))?.isProcessing?.setValue(targetParam)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("AutoCutAlbumHelper@9720.startAutoCut\$1\$onTemplateListLoadFailed\$1")
            }
            2 -> {
                TraceSection.begin("AILivePhotoPromptV2Scene@d033.onKeyboardChange\$1")
                try {
                    val scene = target as AiLivePromptScene
                    // The new runnable copies the scene and the flag, so id 3 works with the
                    // keyboard state that held when id 2 ran.
                    HandlerHook.viewPost(scene.getImageContainer(), SceneTaskRunnable(scene, targetParam, 3))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("AILivePhotoPromptV2Scene@d033.onKeyboardChange\$1")
            }
            3 -> {
                TraceSection.begin("AILivePhotoPromptV2Scene@d033.onKeyboardChange\$onAnimationEnd\$1")
                try {
                    adjustPreviewWidth()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("AILivePhotoPromptV2Scene@d033.onKeyboardChange\$onAnimationEnd\$1")
            }
            4 -> {
                TraceSection.begin("LocalMediaAuthorizationComponent@96bc.startScanAlbum\$1")
                try {
                    loadLocalMediaList()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("LocalMediaAuthorizationComponent@96bc.startScanAlbum\$1")
            }
            5 -> {
                try {
                    fadeOutAudioAndRelease()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
            }
            6 -> {
                val activity = target as NewCutPlayerActivity
                TraceSection.begin("NewCutPlayerActivity@18cb.onPlayerPlaying\$1L")
                // A missing view yields null, which is passed to setVisibility as it is.
                val view: View? = activity.findViewById(R.id.la_)
                // True hides the view but keeps its layout space (INVISIBLE), and false shows it.
                ViewUtils5.setVisibility(
                    if (targetParam) View.INVISIBLE else View.VISIBLE, view
                )
                TraceSection.end("NewCutPlayerActivity@18cb.onPlayerPlaying\$1L")
            }
        }
    }

    override fun toString(): String {
        return id.toString() + "_" +  super.toString()
    }

    /**
     * Refreshes the image aspect and layout, then gives the title and subtitle the same max width,
     * then makes the image visible if it is not.
     */
    fun adjustPreviewWidth() {
        (target as AiLivePromptScene).updateImageAspect()
        (target as AiLivePromptScene).updateImageLayout()
        // With the keyboard shown the text may use the screen width left over by the side views and margins.
        var maxWidth: Int = ScreenUtils5.screenWidth() - ((target as AiLivePromptScene).getTextContainer().measuredWidth + ((target as AiLivePromptScene).rotateTargetView.value as View).measuredWidth + DimensionUtils2.adjustedPx(
            DpConverter2.dpToPx(16)
        ) * 2 + DimensionUtils2.adjustedPx(
            DpConverter2.dpToPx(12)
        ) * 2 + DimensionUtils2.adjustedPx(
            DpConverter2.dpToPx(30)
        ))
        // As an example, if each adjustedPx(dpToPx(n)) came to 3n, a 1080 screen minus a 200 text
        // container, a 100 rotate view and 96, 72 and 90 leaves 522. A false flag replaces that
        // result with the fixed 300 dp value.
        if (!targetParam) {
            maxWidth =
                DimensionUtils2.adjustedPx(DpConverter2.dpToPx(300))
        }
        (target as AiLivePromptScene).titleView.value.maxWidth = maxWidth
        (target as AiLivePromptScene).subtitleView.value.maxWidth = maxWidth
        // INVISIBLE and GONE both lead to the setImageVisible call.
        if ((target as AiLivePromptScene).getImageView().visibility != View.VISIBLE) {
            (target as AiLivePromptScene).setImageVisible(true)
        }
    }

    /**
     * Does nothing unless targetParam is true. A null session compares unequal to IDLE and so
     * passes the state check.
     */
    fun fadeOutAudioAndRelease() {
        if (targetParam) {
            if ((target as EditorHost).getEditorSession()?.getState() != VEEditor.VEState.IDLE) {
                // Both predicates must hold, and the second one is not evaluated when the first is
                // false. The fade-out starts before the session is released, and a null session
                // skips the release.
                if ((target as EditorHost).isFadeAllowed.invoke() && (target as EditorHost).isReadyForFade.invoke()) {
                    (target as EditorHost).audioController.fadeOut(true)
                    (target as EditorHost).getEditorSession()?.release()
                    CameraLogger.log("audio fadeout || release editor")
                }
            }
        }
    }

    fun loadLocalMediaList() {
        // Scans past memories under "preview", passing the lowActivenessUser value of the
        // OnThisDayCardPreviewScene resolved from the presenter's DI container.
        val itemList: List<MediaModel> =
            PastMemoryAlbumHelper.scanPastMemories("preview", (target as CardPreviewPresenter).getDiContainer().resolve(
                OnThisDayCardPreviewScene::class.java,null).lowActivenessUser)
        // The value from sizeOrDefault with 10 only sets the list's starting capacity.
        val markedList: ArrayList<Any?> = ArrayList(
            CollectionUtils2.sizeOrDefault(
                itemList, 10
            )
        )
        val iterator: Iterator<MediaModel> = itemList.iterator()
        // One markStoryViewed result is added per model, in order, so index i of markedList
        // belongs to index i of itemList.
        while (iterator.hasNext()) {
            val model = iterator.next()
            markedList.add(AppServices.storyDelegate.storyTrackManager.markStoryViewed(model))
        }

        ToolsLog.info(
            CopyrightLogTag.tag,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("local media list size: ")
                .append(markedList.size))
        )

        // The item list, presenter, marked results, targetParam and 3 are passed to
        // AwS42S0310000_7, which is then posted through MainHandlerUtils.
        MainHandlerUtils.post(AwS42S0310000_7(itemList, target as CardPreviewPresenter, markedList, targetParam, 3))
    }
}
