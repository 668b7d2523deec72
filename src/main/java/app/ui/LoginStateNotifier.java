/*
 * A Function0 that rebuilds the bulletin invite state and pushes it to the presenter.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginStateNotifier extends Lambda implements Function0 {

    public final BulletinInviteConfig $config;

    public LoginStateNotifier(BulletinButtonPresenter callback, BulletinInviteConfig config, int style, boolean isLoggedIn, String label) {
        super(0);
        this.$callback = callback;
        this.$config = config;
        this.$style = style;
        this.$isLoggedIn = isLoggedIn;
        this.$label = label;
    }

    public final BulletinButtonPresenter $callback;
    public final int $style;
    public final boolean $isLoggedIn;
    public final String $label;

    @Override
    public final Object invoke() {
        long bbId = $config.bbId;
        LifecycleOwner owner = $config.owner;
        // The new config keeps bbId, owner and both the subscribed and unsubscribed button styles
        // from $config, but takes style, the login flag and label from the captured values;
        // $config itself is not changed here.
        this.$callback.updateState(new BulletinInviteConfig(bbId, owner, $style, $isLoggedIn, $label, $config.subscribedButtonStyle, $config.unSubscribedButtonStyle));
        return Unit.INSTANCE;
    }
}
