/*
 * Sets up a fragment's assems on an Assembler. It first adds a data assem initialized from the
 * given PreviewBulletinEditWidget, then a custom DecorationEditAssem in container f6j through
 * DecorationEditBinder.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinEditWidgetBinder extends LambdaBase implements Function1 {
    public final Fragment fragment;
    public final PreviewBulletinEditWidget widget;

    public BulletinEditWidgetBinder(Fragment fragment, PreviewBulletinEditWidget widget) {
        super(1);
        this.fragment = fragment;
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler $this$assemFragments = (Assembler) obj;
        // The data assem is registered before the custom assem, so the widget-based data setup is
        // added to the fragment first.
        $this$assemFragments.assemData(this.fragment, new BulletinEditDataInitializer(this.widget));
        $this$assemFragments.assemCustom(this.fragment, new DecorationEditBinder());
        return Unit.INSTANCE;
    }
}
