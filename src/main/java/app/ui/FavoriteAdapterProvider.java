/*
 * Zero-argument factory for a favorites tab's list adapter: each invoke creates a fresh
 * EmoteAdapter and registers a FavoriteItemBinder so PlaybookFavoriteItem rows are bound with the
 * favorites item type.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;

import kotlin.jvm.functions.Function0;

public final class FavoriteAdapterProvider extends LambdaBase implements Function0<EmoteAdapter> {
    public final PlaybookFavoriteSelectFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final EmoteAdapter invoke() {
        EmoteAdapter emoteAdapter = new EmoteAdapter();
        // The fragment's channelType and channel are read when invoke runs, not when this factory
        // is built.
        emoteAdapter.register(PlaybookFavoriteItem.class, new FavoriteItemBinder(this.fragment.channelType, ItemType.FAVORITES_TYPE, this.fragment.channel, 8));
        return emoteAdapter;
    }

    public FavoriteAdapterProvider(PlaybookFavoriteSelectFragment playbookFavoriteSelectFragment) {
        super(0);
        this.fragment = playbookFavoriteSelectFragment;
    }
}
