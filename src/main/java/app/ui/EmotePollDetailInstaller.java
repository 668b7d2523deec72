/*
 * Binds the held EmotePollDetailAssem through bindWithBehavior. invoke passes the assem and a
 * fresh EmotePollInfoConfig, which sets EmotePollInfoAssem's type and a view id on the scope it is
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollDetailInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    public final EmotePollDetailAssem assem;

    public EmotePollDetailInstaller(EmotePollDetailAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // A new config object is made on each call; it has no fields, so nothing is shared between
        // bindings.
        assembler.bindWithBehavior(assem, new EmotePollInfoConfig());
        return Unit.INSTANCE;
    }
}
