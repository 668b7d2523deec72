/*
 * Kotlin function object that binds feed avatar assems into the Assembler it receives, all against
 * the same FeedAvatarAssemWrap. The default avatar initializer is always bound first, and the live
 * and social-publish initializers may follow it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAvatarAssembler extends LambdaBase implements Function1 {
    public final FeedAvatarAssemWrap avatarWrap;

    public FeedAvatarAssembler(FeedAvatarAssemWrap wrap) {
        super(1);
        this.avatarWrap = wrap;
    }

    // The live and social-publish avatars are only bound when the context check fails.
    @Override
    public final Object invoke(Object value) {
        Assembler assembler = (Assembler) value;
        FeedAvatarAssemWrap wrap = avatarWrap;
        FeedAvatarDefaultInit init = new FeedAvatarDefaultInit(wrap);
        assembler.bindAssem(wrap, init);
        Context context = avatarWrap.getContextOrNull();
        // A null context skips both extra bindings, just as an available context does.
        if (context != null && !ContextUtils3.isAvailable(context)) {
            FeedAvatarLiveInit liveInit = new FeedAvatarLiveInit(avatarWrap);
            assembler.bindAssem(avatarWrap, liveInit);
            FeedAvatarSocialPublishInit publishInit = new FeedAvatarSocialPublishInit(avatarWrap);
            assembler.bindAssem(avatarWrap, publishInit);
        }
        // Returns Unit because the Function1 contract requires a result.
        return Unit.INSTANCE;
    }
}
