/*
 * Pauses the editor player whenever a lyric sticker is added, updated or deleted, and remembers
 * that sticker's id. When that same sticker finishes editing, it clears the flags and posts
 * pause(true) to the main thread. The EditorContext2 is read from the DI container through
 * editorSession, and the call is skipped if it or its player is null.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel

class LyricStickerHandler(override val diContainer: DiContainer) :
    AbstractStickerListener<LyricStickerModel>(LyricStickerModel::class.java),
    DiContainerOwner {
    // 记录哪种操作让播放器暂停
    private var pauseOnAdd = false

    private var pauseOnUpdate = false

    private var pauseOnDelete = false

    private val editorSession: DeferredValue2 = LazyFactory2.create {
        diContainer.get(EditorContext2::class.java, null)
    }

    /**
     * -1 means no sticker is waiting for an edit finish. Only the latest operation's id is kept,
     * so finishing an earlier sticker is ignored.
     */
    private var editingId = -1

    override fun createHandler(): StickerType4 = StickerType4.LYRIC_STICKER

    override fun onAdd(stickerModel: LyricStickerModel) {
        pauseOnAdd = true
        editingId = stickerModel.id
        ((editorSession.getValue()) as EditorContext2?)?.player?.pause(false)
    }

    override fun onUpdate(stickerModel: LyricStickerModel) {
        pauseOnUpdate = true
        editingId = stickerModel.id
        ((editorSession.getValue()) as EditorContext2?)?.player?.pause(false)
    }

    override fun onDelete(stickerModel: LyricStickerModel) {
        pauseOnDelete = true
        editingId = stickerModel.id
        ((editorSession.getValue()) as EditorContext2?)?.player?.pause(false)
    }

    override fun onEditFinished(stickerModel: LyricStickerModel) {
        // Needs both a pending flag and a matching id: after onUpdate for id 5, onEditFinished for
        // id 7 does nothing.
        if ((pauseOnAdd || pauseOnUpdate || pauseOnDelete) && editingId == stickerModel.id) {
            editingId = -1
            pauseOnUpdate = false
            pauseOnAdd = false
            pauseOnDelete = false
            MainThreadRunner.postOnMainThread(0L, {
                ((editorSession.getValue()) as EditorContext2?)?.player?.pause(true)
            })
        }
    }
}
