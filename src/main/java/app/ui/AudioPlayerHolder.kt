/*
 * Acts as a single process-wide AudioPlayer that forwards every call to one lazily created
 * CommentAudioPlayer. It also exposes a volume MediatorLiveData that preview views observe
 * alongside the player state.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel
import unnamed.AudioPlayer

object AudioPlayerHolder : AudioPlayer {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first forwarded call, which builds the
     * delegate, must not race across threads.
     */
    private val delegate: AudioPlayer by lazy(LazyThreadSafetyMode.NONE) { CommentAudioPlayer() }

    private val volumeState: MediatorLiveData<VolumeChangeState> by lazy(LazyThreadSafetyMode.NONE) { MediatorLiveData<VolumeChangeState>() }
    
    /**
     * Reading volumeState while the object initializes forces that lazy at once, so volumeLiveData
     * and volumeState are always the same instance.
     */
    val volumeLiveData : MediatorLiveData<VolumeChangeState> = volumeState
    
    override fun isPlaying(): Boolean = delegate.isPlaying()
    
    override fun getPlayerState(): LiveData<PlayerState> = delegate.getPlayerState()
    
    override fun getCurrentPosition4(): Int = delegate.getCurrentPosition4()
    
    override fun getProgress(id: String): Float = delegate.getProgress(id)
    
    override fun release(id: String) = delegate.release(id)
    
    override fun stop(id: String) = delegate.stop(id)
    
    override fun pause(id: String) = delegate.pause(id)
    
    override fun isCached(id: String): Boolean = delegate.isCached(id)
    
    override fun getDuration4(id: String): Int = delegate.getDuration4(id)
    
    override fun play(id: String, actionType: String) = delegate.play(id, actionType)
    
    override fun resume(id: String, actionType: String?) = delegate.resume(id, actionType)
    
    override fun prepareComment(id: String, audioModel: AudioCommentModel) = delegate.prepareComment(id, audioModel)
}
