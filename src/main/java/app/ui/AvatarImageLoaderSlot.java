/*
 * Reaction listener tied to one reaction slot content, its image view and its context. Sticker
 * reactions run against the view through a QuotedAreaClickListener, while payloads are forwarded
 * to the SkeletonLayoutAssemblerBridge ability found in the content's scope.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.ReactionReusedSkeletonUIContent;

import app.ui.click2.QuotedAreaClickListener;

public final class AvatarImageLoaderSlot implements ReactionActionListener {

    public final ReactionReusedSkeletonUIContent content;
    public final SmartImageView view;
    public final Context context;

    public AvatarImageLoaderSlot(ReactionReusedSkeletonUIContent content, SmartImageView view, Context context) {
        this.content = content;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onStickerReaction(AiMojiKey aiMojiKey) {
        SmartImageView smartImageView = this.view;
        // Without a view, the sticker reaction is dropped.
        if (smartImageView != null) {
            ViewUtils5.runWithView(new QuotedAreaClickListener(context, content, aiMojiKey, 0), smartImageView);
        }
    }

    @Override
    public final void onPayload(ChatMessage4 chatMessage4, ReactionItem reactionItem) {
        // The ability is looked up from the content's scope on every call rather than cached.
        SkeletonLayoutAssemblerBridge skeletonLayoutAssemblerBridge = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.content), SkeletonLayoutAssemblerBridge.class, null);
        // When no bridge is registered, the payload is ignored.
        if (skeletonLayoutAssemblerBridge != null) {
            skeletonLayoutAssemblerBridge.applyPayload(chatMessage4, reactionItem);
        }
    }
}
