/*
 * Keeps the model and video params. When FlagHolder352 is enabled and the post has at least one
 * interact sticker, it also records the root view group and the sticker container found inside it.
 * Otherwise parentView and stickerContainer stay null, and pendingRoot is never set here.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

@FeedComponent
public final class InteractStickerHolder {
    public final PostModeModel holder;
    public final VideoItemParams params;
    public ViewGroup parentView;
    public AddYoursStickerContainer stickerContainer;
    public StickerContext2 pendingRoot;

    public InteractStickerHolder(PostModeModel model, VideoItemParams params) {
        this.holder = model;
        this.params = params;
        if (FlagHolder352.isEnabled()) {
            Aweme aweme = model.aweme;
            if (aweme == null) {
                return;
            }
            List<InteractStickerStruct> stickers = aweme.getInteractStickerStructs();
            if (stickers == null || stickers.isEmpty()) {
                return;
            }
            ViewGroup root;
            // useAlternateRoot decides whether the model's alternate root or its default root is
            // stored and searched for the qwk sticker container.
            if (model.useAlternateRoot) {
                root = model.getAlternateRoot();
            } else {
                root = model.defaultRoot;
            }
            this.parentView = root;
            this.stickerContainer = (AddYoursStickerContainer) root.findViewById(R.id.qwk);
        }
    }
}
