/*
 * Attaches a reused UI assem to a ReusedContentAssemBinder as a builder block. The assem's view is
 * inflated through the CellLayoutBuilder captured at construction, using the cell index, parent
 * container and root ability. The binder then records the view, its id and the assem.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReusedAssemBinder extends LambdaBase implements Function1 {
    public final CellLayoutBuilder assemFactory;
    public final int cellIndex;
    public final ViewGroup container;
    public final ReusedUIAssem<? extends PagingMarker> reusedAssem;
    public final RootCellCommonAbility rootAbility;

    public ReusedAssemBinder(CellLayoutBuilder assemFactory2, int cellIndex2, ViewGroup container2, ReusedUIAssem<? extends PagingMarker> reusedAssem2, RootCellCommonAbility rootAbility2) {
        super(1);
        this.assemFactory = assemFactory2;
        this.cellIndex = cellIndex2;
        this.container = container2;
        this.reusedAssem = reusedAssem2;
        this.rootAbility = rootAbility2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        View inflate = this.assemFactory.createAssemView(this.cellIndex, this.container, this.reusedAssem, this.rootAbility);
        binder.view = inflate;
        // The id comes from the inflated view instead of a fixed resource, unlike the area
        // binders; a view without an id gives View.NO_ID.
        binder.viewId = inflate.getId();
        // The reused assem must be a ReusedUIContentAssem. Any other ReusedUIAssem throws
        // ClassCastException here, after the view has already been inflated and set on the binder.
        binder.contentAssem = (ReusedUIContentAssem) this.reusedAssem;
        return Unit.INSTANCE;
    }
}
