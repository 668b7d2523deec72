/*
 * Mention sticker factory that picks the renderer by the config's edit mode and builds the model
 * from an InteractStickerStruct. createModel parses the struct through MentionStickers, then
 * copies the result with useCapsuleStyle taken from the config's engine listener, falling back to
 * false when there is no listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * MentionStickerFactory2.java
 * 提及贴纸工厂实现
 *
 * 职责：
 * 1. 创建MentionStickerView
 * 2. 构建MentionStickerModel
 * 3. 处理engineListener配置
 */
public final class MentionStickerFactory2 extends StickerModelFactoryBase {

    @Override
    public final StickerRenderer<?> createRenderer() {
        // PREVIEW gives a MentionStickerView2 and INTERACT a LinkStickerRenderer; any other mode
        // throws NoWhenBranchException, and a null mode throws at the switch.
        EditMode5 editMode = getFactoryConfig().editMode;
        switch (editMode) {
            case PREVIEW:
                // 预览模式返回提及贴纸View
                return new MentionStickerView2(getFactoryConfig().stickerContext, getFactoryConfig());
            case INTERACT:
                // 交互模式
                return new LinkStickerRenderer<>(getFactoryConfig().stickerContext, getFactoryConfig());
            default:
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createModel(InteractStickerStruct interactStickerStruct) {
        MentionStickerModel mentionStickerModel = MentionStickers.createMentionModel(interactStickerStruct, 0, 0);

        StickerEngineListener engineListener = getFactoryConfig().engineListener;
        boolean useCapsuleStyle = engineListener != null ? engineListener.useCapsuleStyle : false;

        // Every other field is copied as is, so only the capsule flag can differ from the parsed
        // model, which always has it false.
        return mentionStickerModel.copy(
                mentionStickerModel.baseStickerModel,
                mentionStickerModel.user,
                mentionStickerModel.userId,
                mentionStickerModel.secUid,
                mentionStickerModel.userName,
                mentionStickerModel.avatarUrl,
                mentionStickerModel.nickname,
                mentionStickerModel.useNickName,
                mentionStickerModel.editable,
                mentionStickerModel.visible,
                useCapsuleStyle
        );
    }
}
