/*
 * Wraps a lazily created NleEditor and one TextureView to play a single album image's compiled
 * content. setupPreview clears the editor, compiles the image into a fresh NLEModel in the preview
 * workspace and posts PlayByNleRunnable to the container, so binding, sizing and the first seek
 * happen on a later pass of the container's message queue. Playback calls go straight to the
 * editor's playback controller, and listenPlayState keeps at most one of its listeners registered,
 * tracked in owner.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

class NlePreviewPlayer(
    context: Context,
    val creativeInfo: CreativeInfo,
) : ImagePreviewPlayer {

    val textureView = TextureView(context)

    /**
     * The editor is created on the first editor() call and reused until release() disposes it.
     */
    val editorLazy = lazy { NleEditor() }

    fun editor(): NleEditor = editorLazy.value

    /**
     * Listener most recently added by listenPlayState; PlayByNleRunnable also removes it before
     * configuring looped playback.
     */
    var owner: ReleaseCompletionListener? = null
    override val duration: Long
        get() {
            return editor().player.playerHolder.playbackController.duration
        }

    override fun setupPreview(
        image: SingleImageData,
        albumData: ImageAlbumData,
        createModel: CreativeModel,
        container: FrameLayout,
        scale: Float,
        previewMode: LivePhotoPreviewMode,
        enableLive: Boolean,
        hideInfoLayout: Boolean,
        onPlayEnd: () -> Unit
    ) {
        val info = creativeInfo
        val editor = editor()
        // Reset and a blank NLEModel come first so content from the previously shown image does
        // not mix into this compile.
        editor.reset()
        editor.setModel(NLEModel())
        val fetchResult = ImageNleCompileUtils.prepareSingleImage(
            image,
            albumData,
            createModel,
            ImageCompileConfig(
                workspacePath = ToolsServiceProvider.get().toolsConfig().getPathService()
                    .getWorkspaceDir(info, WorkspaceType.VE_PREVIEW_WORKSPACE, "", true),
                imageEditMap = createModel.imageEditModel.map,
            ),
            editor,
            true,
        )
        if (fetchResult != null) {
            val (model, mainVideoTrackId, mainVideoSlotId) = fetchResult
        }
        if (hideInfoLayout) {
            container.visibility = View.GONE
        }
        HandlerHook.viewPost(
            container,
            PlayByNleRunnable(
                this,
                container,
                enableLive,
                previewMode,
                scale,
                onPlayEnd,
                hideInfoLayout
            )
        )
    }
    /**
     * Only pauses the current playback; the playback controller's prepare is called later from
     * PlayByNleRunnable.
     */
    override fun prepare() {
        editor().player?.playerHolder?.playbackController?.pause()
    }

    override fun play() {
        editor().player?.playerHolder?.playbackController?.play()
    }

    override fun release() {
        editor().dispose()
        editor().destroy()
    }


    override fun getCurrentPosition(): Long {
        return editor().player.playerHolder.playbackController.currentPosition
    }

    fun listenPlayState(listener: PlayListener): ListenerHandle {
        val handle =
            Subject<Any>()
        // The earlier listener is removed before the new one is added, so the controller never
        // holds two listeners added by this method.
        owner?.let {
            editor().player.playerHolder.playbackController.removePlayListener(it)
        }
        owner = ReleaseCompletionListener(this, handle, listener).also {
            editor().player.playerHolder.playbackController.addPlayListener(it)
        }
        return ListenerHandle(handle)
    }


}
