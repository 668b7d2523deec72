/*
 * Starts a looping guide video from a downloaded local file once the scene's TextureView has a
 * surface. Only SuccessWithSource results do anything. Player creation lives in one lambda that
 * runs either at once or from a listener. The scene holds the single player instance, so repeated
 * calls do not create a second one.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel

class GuideVideoShowTask(private val scene: AiChatGuideScene) {

    fun show(result: GenericTag<String>) {
        if (result is SuccessWithSource) {
            AiChatLogger2.d("AiChatGuideDialogScene", "downloaded: $result")
            val localPath = result.data
            AiChatLogger2.d("AiChatGuideDialogScene", "initPlayer")

            // The scene's player is checked inside the lambda, not before it, so a late texture
            // callback still sees a player made in the meantime.
            val initPlayer: (SurfaceTexture) -> Unit = { surfaceTexture ->
                if (scene.getSimplePlayer() == null) {
                    val player = SimplePlayerFactory3.createSimplePlayer(scene.getActivity())
                        .setSimpleLooping(true)
                        .setPlayerEventListener(object : PlayerEventListener { })

                    // The same local path fills the URL list and the next two string fields; every
                    // other field is null, zero or false.
                    val videoModel = SimVideoModel(
                        null,
                        SimVideoUrlModel(
                            listOf(localPath),
                            localPath,
                            localPath,
                            null,
                            0,
                            0,
                            0,
                            0L,
                            0L,
                            null,
                            null,
                            0
                        ),
                        false,
                        false,
                        null,
                        0,
                        null
                    )

                    // The data source and surface are set before prepare(). The player is stored
                    // only after that, so a failure in these calls leaves the scene without a
                    // player.
                    player.setDataSource(videoModel)
                    player.setSurface(Surface(surfaceTexture))
                    player.prepare()
                    
                    scene.setSimplePlayer(player)
                } else {
                    AiChatLogger2.d("AiChatGuideDialogScene", "mPlayer is initialized already")
                }
            }

            val textureView = scene.getVideoTextureView()
            val surfaceTexture = textureView?.surfaceTexture
            // If the view already has a texture, the player starts now; otherwise it waits for the
            // availability callback.
            if (surfaceTexture != null) {
                AiChatLogger2.d("AiChatGuideDialogScene", "initPlayer: surface texture already available")
                initPlayer.invoke(surfaceTexture)
            } else {
                AiChatLogger2.d("AiChatGuideDialogScene", "initPlayer: surface texture not available, set listener")
                // This replaces any listener already set on the view. If getVideoTextureView()
                // returns null, nothing happens and no player is created.
                scene.getVideoTextureView()?.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        AiChatLogger2.d("AiChatGuideDialogScene", "onSurfaceTextureAvailable")
                        initPlayer(surface)
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }

                    // Returning true lets the TextureView release the texture when it is
                    // destroyed.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
                })
            }
        }
    }
}
