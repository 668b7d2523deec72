/*
 * Task that, when executed, builds a ChatSession5 from the service's current uuid and conversation
 * id, a fresh random uuid, and the model, node, scene field, enter params and flag given at
 * construction. The DiContainer argument is not read.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams;
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene;

import java.util.UUID;

public final class CreateAiChatRoomAction extends BaseTask8 {

    public final AIChatGenModel model;

    public final AIChatGenNode node;

    public final AiChatRoomRootScene scene;

    public final CreationChatRoomEnterParams enterParams;
    public final boolean flag;

    public CreateAiChatRoomAction(AIChatGenModel aIChatGenModel, AIChatGenNode aIChatGenNode, AiChatRoomRootScene aiChatRoomRootScene, CreationChatRoomEnterParams creationChatRoomEnterParams, boolean flag) {
        this.model = aIChatGenModel;
        this.node = aIChatGenNode;
        this.scene = aiChatRoomRootScene;
        this.enterParams = creationChatRoomEnterParams;
        this.flag = flag;
    }

    @Override
    public final Object execute(DiContainer diContainer) {
        // Both service values are read when execute runs, not at construction, so they reflect the
        // service state at that moment.
        String uuid = AiChatManager.getService().getUuid();
        String uuid2 = UUID.randomUUID().toString();
        // scene must be non-null, because its LLJJJIL field is read here; each call makes a new
        // session with a new random uuid.
        return new ChatSession5(uuid, uuid2, AiChatManager.getService().getConversationId(), this.model, this.node, this.scene.LLJJJIL, this.enterParams, this.flag);
    }
}
