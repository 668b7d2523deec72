/*
 * Runs one of two deferred actions chosen by kind, using two untyped objects. Kind 0 pushes the
 * cells from a SlashComposeComponentModel's composeConfig into a SlashComposeComponent, passing
 * null when there is no config. Kind 1 reports success with a null value to a Payl only while a
 * BooleanHolder flag is still false.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.arc.ComposeConfig;
import com.ss.android.ugc.aweme.slash.component.compose.SlashComposeComponent;
import com.ss.android.ugc.aweme.slash.component.compose.SlashComposeComponentModel;

public class ComposeRunnable implements ActionTask {

    public final int kind;

    public static final void runComposeCells(ComposeRunnable self) {
        SlashComposeComponent component = (SlashComposeComponent) self.target;
        ComposeConfig composeConfig = ((SlashComposeComponentModel) self.extra).composeConfig;
        component.updateCells(composeConfig != null ? composeConfig.cells : null);
    }

    public static final void notifySuccessIfUnset(ComposeRunnable self) {
        // Once the flag is set, or when the Payl is null, nothing is reported.
        if (!((BooleanHolder) self.target).element) {
            Payl p = (Payl) self.extra;
            if (p != null) {
                p.onSuccess(null);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runComposeCells(this);
                return;
            case 1:
                notifySuccessIfUnset(this);
                return;
            default:
                return;
        }
    }

    public ComposeRunnable(Object target, Object extra, int n) {
        this.kind = n;
        this.target = target;
        this.extra = extra;
    }

    public Object target;

    public Object extra;
}
