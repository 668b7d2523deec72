/*
 * Wraps the fragment's closeOptPanel method as a no-argument function object. Invoking it calls
 * that method on the stored receiver and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseOptPanelAction extends FunctionReferenceBase implements Function0 {
    public CloseOptPanelAction(Object target) {
        super(0, target, InlineCaptionFragment.class, "closeOptPanel", "closeOptPanel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InlineCaptionFragment) this.receiver).closeOptPanel();
        return Unit.INSTANCE;
    }
}
