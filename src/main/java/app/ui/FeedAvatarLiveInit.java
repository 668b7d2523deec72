/*
 * Configures a ReusedContentAssemBinder so it builds FeedAvatarLiveAssem against the avatar wrap.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAvatarLiveInit extends LambdaBase implements Function1 {
    public final FeedAvatarAssemWrap avatarWrap;

    public FeedAvatarLiveInit(FeedAvatarAssemWrap wrap) {
        super(1);
        this.avatarWrap = wrap;
    }

    @Override
    public final Object invoke(Object value) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) value;
        // Picks the view by id when the default avatar is shown, and the wrap's content view
        // otherwise.
        if (avatarWrap.isDefaultAvatarShown()) {
            binder.viewId = R.id.baa;
        } else {
            View contentView = avatarWrap.getContentView();
            binder.view = contentView;
        }
        binder.assemClass = ReflectionFactoryHolder.createKClass(FeedAvatarLiveAssem.class);
        // Unlike the default initializer, this sets the state to ACTIVE on both paths.
        binder.state = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }
}
