/*
 * Deferred log action that writes a message under the fixed tag PlayerPanelComponent. It logs only
 * when none of the log gates is disabled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerPanelLogAction extends Lambda implements Function0 {

    public final String $msg;
    public final String $tag;

    public PlayerPanelLogAction(String str) {
        super(0);
        this.$tag = "PlayerPanelComponent";
        this.$msg = str;
    }

    @Override
    public Object invoke() {
        
        String tag = this.$tag;
        String msg = this.$msg;
        if (!LogGate.isDisabled() && !LogGate.isDisabled() && !PlayerLogGate.isDisabled()) {
            // The message is written at level 2 only after every gate check passes.
            ErrorLogger3.log(2, tag, msg);
        }
        
        return Unit.INSTANCE;
    }
}
