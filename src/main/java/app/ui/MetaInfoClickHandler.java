/*
 * Kotlin function reference that wraps MetaInfoCommonComponent.onClick as a one-argument
 * Function1. invoke casts its argument to View, forwards it to the receiving component and returns
 * Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.info.metainfo.MetaInfoCommonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetaInfoClickHandler extends FunctionReferenceBase implements Function1 {
    public MetaInfoClickHandler(MetaInfoCommonComponent component) {
        super(1, component, MetaInfoCommonComponent.class, "onClick", "onClick(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        ((MetaInfoCommonComponent) this.receiver).onClick(view);
        return Unit.INSTANCE;
    }
}
