/*
 * Forwards each IEmojiStickerAbilityProvider call unchanged to a delegate chosen once, when the
 * static INSTANCE is built at class load. The constructor prefers the implementation found by
 * ServiceRegistry2.getService. Otherwise it falls back to one EmojiStickerAbilityProviderImpl
 * stored in ServiceRegistry2, so every fallback shares the same object.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.emojisticker.api.IEmojiStickerAbilityProvider;
import com.ss.android.ugc.aweme.emojisticker.interactiveemoji.service.EmojiStickerAbilityProviderImpl;
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiStickerAbilityProvider implements IEmojiStickerAbilityProvider {
    public final IEmojiStickerAbilityProvider delegate;

    public static final EmojiStickerAbilityProvider INSTANCE;

    @Override
    public InteractStickerController createStickerController(Context context, InteractStickerStruct struct, EventLogParams logParams) {
        return delegate.createStickerController(context, struct, logParams);
    }
    @Override
    public EmojiVoteLogger createViewerDialog(Context context, EventLogParams logParams, DialogInterface.OnDismissListener listener) {
        return delegate.createViewerDialog(context, logParams, listener);
    }
    @Override
    public StickerController3 createReactionListController(EventLogParams logParams) {
        return delegate.createReactionListController(logParams);
    }
    @Override
    public StickerController3 createViewerListController(EventLogParams logParams) {
        return delegate.createViewerListController(logParams);
    }
    @Override
    public SocialEmojiListener createEmojiPanel(ViewGroup viewGroup, Context context, Function1<? super SocialEmoji, Unit> callback) {
        return delegate.createEmojiPanel(viewGroup, context, callback);
    }

    public EmojiStickerAbilityProvider() {
        // A null result from the lookup selects the fallback path below.
        Object service = ServiceRegistry2.getService(IEmojiStickerAbilityProvider.class, false);
        IEmojiStickerAbilityProvider provider;
        if (service != null) {
            provider = (IEmojiStickerAbilityProvider) service;
        } else {
            if (ServiceRegistry2.emojiStickerAbilityProviderImpl == null) {
                // Checked again inside the lock on the interface class, so concurrent callers
                // create at most one EmojiStickerAbilityProviderImpl between them.
                synchronized (IEmojiStickerAbilityProvider.class) {
                    if (ServiceRegistry2.emojiStickerAbilityProviderImpl == null) {
                        ServiceRegistry2.emojiStickerAbilityProviderImpl = new EmojiStickerAbilityProviderImpl();
                    }
                }
            }
            provider = ServiceRegistry2.emojiStickerAbilityProviderImpl;
        }
        delegate = provider;
    }
    static {
        EmojiStickerAbilityProvider instance = new EmojiStickerAbilityProvider();
        INSTANCE = instance;
    }
}
