/*
 * Links the draft-edit start callback to the loading scene. When editing starts, it posts a task
 * to the main handler that opens the video editor for the draft.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener

/**
 * 草稿编辑启动监听器
 *
 * 草稿编辑启动时投递回调处理草稿。
 *
 * @param delegate 加载场景
 * @param draft 关联的草稿数据
 */
class DraftEditStartListener2(
    private val delegate: I2VMagicLoadingScene,
    private val draft: AwemeDraft,
) : OnStartEditDraftListener {
    override fun onEnd() {
        super.onEnd()
    }

    /**
     * The intent argument is never read; only the posted launch happens here.
     */
    override fun onStart(intent: Intent?) {
        MainHandlerUtils.post {
            delegate.launchVideoEdit2(draft)
        }
    }

}
