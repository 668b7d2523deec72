/*
 * Error callback for the poll start dialog: it shows the throwable as an error toast in the
 * dialog's context, hides the held menu item and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartErrorHandler extends LambdaBase implements Function1 {
    public final EmotePollStartDialog dialog;
    public final MenuItemHolder menuItem;

    public EmotePollStartErrorHandler(EmotePollStartDialog emotePollStartDialog, MenuItemHolder menuItemHolder) {
        // Arity 1 matches Function1, which takes the throwable.
        super(1);
        this.dialog = emotePollStartDialog;
        this.menuItem = menuItemHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.dialog.getContext(), th);
        // The menu item is hidden for every error, after the toast is shown.
        this.menuItem.hide();
        return Unit.INSTANCE;
    }
}
