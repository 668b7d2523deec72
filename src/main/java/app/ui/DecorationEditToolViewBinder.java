/*
 * Adds one child view to a DecorationEditAssem: the bottom navigation assem, which
 * DecorationEditToolNavigationBinder binds to the View given here.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationEditToolViewBinder extends LambdaBase implements Function1 {
    public final DecorationEditAssem assem;
    public final View view;

    public DecorationEditToolViewBinder(DecorationEditAssem assem, View view) {
        super(1);
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler $this$childAssemView = (Assembler) obj;
        // A new navigation binder is built on each call, but it always carries the view captured
        // when this binder was constructed.
        $this$childAssemView.assemViewCustom(this.assem, new DecorationEditToolNavigationBinder(this.view));
        return Unit.INSTANCE;
    }
}
