/*
 * Configures a ReusedContentAssemBinder so it builds FeedAvatarDefaultAssem from the avatar wrap's
 * current state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAvatarDefaultInit extends LambdaBase implements Function1 {
    public final FeedAvatarAssemWrap avatarWrap;

    public FeedAvatarDefaultInit(FeedAvatarAssemWrap wrap) {
        super(1);
        avatarWrap = wrap;
    }

    @Override
    public final Object invoke(Object value) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) value;
        // When the default avatar is shown, the binder gets a view id and its state is left as is;
        // otherwise it gets the wrap's content view and is marked ACTIVE.
        if (avatarWrap.isDefaultAvatarShown()) {
            binder.viewId = R.id.baa;
        } else {
            View contentView = avatarWrap.getContentView();
            binder.view = contentView;
            binder.state = AssemActiveState.ACTIVE;
        }
        // The assem class is set on both paths, after the view has been chosen.
        binder.assemClass = ReflectionFactoryHolder.createKClass(FeedAvatarDefaultAssem.class);
        return Unit.INSTANCE;
    }
}
