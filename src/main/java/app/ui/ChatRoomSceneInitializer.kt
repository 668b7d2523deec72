/*
 * Runs as a service-registry setup step for a chat room root scene. It reads enter parameters and
 * models from the scene's arguments, then registers a chat session action and the host activity.
 * For comment entrances it also turns the scene view into a bottom sheet at 85% height. Without
 * enter params nothing is registered. The arguments change as it runs: the node is removed and the
 * input config is marked consumed, so a second run gets no node and sees alreadyConsumed as true.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import com.ss.android.ugc.tools.chat.room.scene.AiChatBaseScene
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import com.ss.android.ugc.tools.data.AIChatPageConfig

class ChatRoomSceneInitializer(val scene: AiChatBaseScene) : Function1<ServiceRegistry, Unit> {

  override fun invoke(registry: ServiceRegistry) {
    // Any other AiChatBaseScene type fails here with ClassCastException.
    val scene = this.scene as AiChatRoomRootScene
    val enterParams = scene.arguments?.getSerializable("enter_params") as? CreationChatRoomEnterParams ?: return

    // Null enter fields become empty strings.
    val chatRoomModel = AIChatGenChatRoomModel(
      enterParams.entranceType.orEmpty(),
      enterParams.shootWay.orEmpty(),
      enterParams.enterMethod.orEmpty(),
      enterParams.enterFrom.orEmpty(),
      enterParams.sessionId.orEmpty(),
      enterParams.creationId.orEmpty()
    )

    val genModel = scene.arguments?.getParcelable<AIChatGenModel>("key_ai_chat_gen_model")
    // A fresh empty model is used when none was passed. The chat room model is attached in both
    // cases.
    val drawModel = if (scene.arguments != null && genModel != null) {
      genModel
    } else {
      AIChatGenModel(null, null, null)
    }
    drawModel.chatRoomModel = chatRoomModel

    val drawNode = scene.arguments?.getParcelable<AIChatGenNode>("key_ai_chat_gen_node")

    scene.pageConfig = scene.arguments?.getParcelable<AIChatPageConfig>("input_config")

    // Read before the flag is set below, so it only reflects earlier runs.
    val alreadyConsumed = scene.arguments?.getBoolean("consumed_input_config", false) ?: false

    scene.arguments?.remove("key_ai_chat_gen_node")
    scene.arguments?.putBoolean("consumed_input_config", true)

    val action = CreateAiChatRoomAction(drawModel, drawNode, scene, enterParams, alreadyConsumed)
    registry.register(ChatSession::class.java, null, action)

    // The activity is looked up inside the lambda, not during registration.
    registry.register(HostActivity::class.java, null) { scene.requireActivity() }

    // Only the comment entrance gets the sheet setup, the tree listener and the exit animation
    // flag.
    if (enterParams.entranceType == "comment") {
      (scene.view as? BottomSheetContainer2)?.let { sheet ->
        val anchorView: View? = scene.findViewById(R.id.ewl)

        sheet.apply {
          insetsHandler = InsetsHandlerImpl()
          // For a 2000-pixel container, the 0.85 fraction gives a content height of 1700 plus the
          // top inset.
          config = SheetConfig2(SheetSizeMode.Fraction(0.85f), StandardSheetStyle, false, 16.0f)

          anchorView?.let { content ->
            val container = contentLayout
            container.asConstraintLayout()
            val parent = content.parent
            // The anchor moves into the content layout unless it is already there. A parent that
            // is not a ViewGroup throws.
            when (parent) {
              is ViewGroup -> {
                if (parent != container) {
                  ViewHelper.removeChild(content, parent)
                  container.addView(content, content.layoutParams)
                }
              }
              null -> {
                container.addView(content, content.layoutParams)
              }
              else -> throw IllegalStateException("Parent is not a ViewGroup: $parent")
            }

            // Set before updateOutline, so the corner shape applies to this view.
            attachedView = content
            val shouldClip = state != BottomSheetState2.EXPANDED
            updateOutline(shouldClip)

            // Runs after config was set above, so the behavior picks up the fraction mode and the
            // draggable flag.
            sheetController.attachView(content)
          }

          val callback = AiChatRoomSheetCallback(scene)
          stateDispatcher.listeners.add(callback)

          // The touch listener is added only when the container supports registering touch
          // listeners.
          if (sheet is TouchListenerRegistrar) {
            sheet.addTouchListener(ViewTouchListener(anchorView, scene))
          }
        }
      }

      ViewHelper.addTreeListener(scene.view.viewTreeObserver, RootSceneTreeListener(scene, 1))
      scene.exitAnimating = true
    }
  }
}
