/*
 * Function1 that receives an Assembler and adds one content assem for the captured
 * EmotePollStartDialog, configured by an EmotePollStartInit bound to that same dialog.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartAssembler extends LambdaBase implements Function1 {
    public final EmotePollStartDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        EmotePollStartDialog dialog = this.dialog;
        // The dialog is passed twice: as the owner and inside the initializer that fills in the
        // assem's type and view.
        assembler.addContentAssem(dialog, new EmotePollStartInit(dialog));
        return Unit.INSTANCE;
    }

    public EmotePollStartAssembler(EmotePollStartDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
