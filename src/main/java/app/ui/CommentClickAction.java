/*
 * Kotlin no-argument function that opens the comment page for the stored aweme, user and enter
 * method each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentClickAction implements Function0 {
    public final String emptyValue;

    public final Aweme aweme;

    public final String enterMethod;

    public final User user;

    public CommentClickAction(Aweme aweme, User user, String enterMethod) {
        this.emptyValue = "";
        this.aweme = aweme;
        this.enterMethod = enterMethod;
        this.user = user;
    }

    @Override
    public Object invoke() {
        // Both string fields of the params are empty. fromInput is set before the call, so the
        // opened page receives the flag.
        CommentEventParams params = new CommentEventParams("", this.emptyValue);
        params.fromInput = true;
        CommentContextFactory.openComment(-1, "", this.aweme, this.enterMethod, "", this.user, params);
        return Unit.INSTANCE;
    }
}
