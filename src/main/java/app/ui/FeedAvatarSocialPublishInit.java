/*
 * Configures a ReusedContentAssemBinder so it builds FeedAvatarSocialPublishAssem against the
 * avatar wrap.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarSocialPublishAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAvatarSocialPublishInit extends LambdaBase implements Function1 {
    public final FeedAvatarAssemWrap avatarWrap;

    public FeedAvatarSocialPublishInit(FeedAvatarAssemWrap wrap) {
        super(1);
        this.avatarWrap = wrap;
    }

    @Override
    public final Object invoke(Object value) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) value;
        // Selects the view by id when the default avatar is shown, and otherwise uses the wrap's
        // content view directly.
        if (avatarWrap.isDefaultAvatarShown()) {
            binder.viewId = R.id.baa;
        } else {
            binder.view = avatarWrap.getContentView();
        }
        binder.assemClass = ReflectionFactoryHolder.createKClass(FeedAvatarSocialPublishAssem.class);
        // Always activates the binder, whichever view source was chosen.
        binder.state = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }
}
