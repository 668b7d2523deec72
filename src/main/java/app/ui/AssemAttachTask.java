/*
 * Deferred attach step holding an Assembler and a LifecycleOwner. invoke passes the owner and a
 * new BulletinBoardInitLambda to the assembler's RF2 and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssemAttachTask extends Lambda implements Function0 {
    public final Assembler assembler;
    public final LifecycleOwner lifecycleOwner;

    public AssemAttachTask(Assembler assembler, LifecycleOwner lifecycleOwner) {
        super(0);
        this.assembler = assembler;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        // A fresh BulletinBoardInitLambda is built on every invoke, so repeated runs never share
        // one.
        this.assembler.RF2(this.lifecycleOwner, new BulletinBoardInitLambda());
        return Unit.INSTANCE;
    }
}
