/*
 * Configures a view assem config for DecorationEditToolBottomNavigation. It attaches the assem to
 * a View passed in at construction instead of naming a container id.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditToolBottomNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationEditToolNavigationBinder extends LambdaBase implements Function1 {
    public final View view;

    public DecorationEditToolNavigationBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase $this$assembViewCustom = (ContentAssemConfigBase) obj;
        $this$assembViewCustom.type = ReflectionFactoryHolder.createKClass(DecorationEditToolBottomNavigation.class);
        // No containerId is set here, so the assem is bound only through this view reference.
        $this$assembViewCustom.view = this.view;
        return Unit.INSTANCE;
    }
}
