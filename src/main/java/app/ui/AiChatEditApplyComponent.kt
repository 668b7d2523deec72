/*
 * Handles the activity result for request code 12360. A returned chat generation model replaces
 * the one on the shared edit model, and a returned node is passed to AiChatNodeHandler to be
 * applied.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AiChatEditApplyComponent(
    override val diContainer: DiContainer,
    private val isEnabled: Boolean,
) : BaseComponent(), ImageCropSceneInterface, ActivityResultListener, DiContainerOwner {

    override val apiComponent: ImageCropSceneInterface = this

    private val model by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Created lazily, on the first result that carries a node, with this component as its owner.
     */
    private val viewModel: AiChatNodeHandler by lazy { AiChatNodeHandler(this) }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other code returns false so the result stays unclaimed; this code is claimed even
        // when data is null.
        if (requestCode != 12360) return false
        val chatModel = data?.getParcelableExtra<AIChatGenModel>("key_ai_chat_gen_model")
        if (chatModel != null) {
            model.creativeModel.aiChatGenModel = chatModel
        }
        val node = data?.getParcelableExtra<AIChatGenNode>("key_ai_chat_gen_node")
        AiChatLogger.log(TAG, "onActivityResult: requestCode = $requestCode, resultCode = $resultCode, data = $node")
        if (node != null) {
            viewModel.applyGenNode(node)
        }
        return true
    }

    private companion object {
        const val TAG = "AiChatEditApplyComponent"
    }
}
