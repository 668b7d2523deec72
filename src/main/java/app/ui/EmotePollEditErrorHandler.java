/*
 * Error callback for the poll edit dialog: it shows the throwable as an error toast in the
 * dialog's context, hides the held menu item and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollEditErrorHandler extends LambdaBase implements Function1 {
    public final EmotePollEditDialog dialog;
    public final MenuItemHolder menuItem;

    public EmotePollEditErrorHandler(EmotePollEditDialog emotePollEditDialog, MenuItemHolder menuItemHolder) {
        // Arity 1 matches Function1, which takes the throwable.
        super(1);
        this.dialog = emotePollEditDialog;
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
