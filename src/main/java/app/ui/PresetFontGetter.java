/*
 * Zero-argument function that reads the view model's hierarchyDataHolder at call time and returns
 * its currentBoardItem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import kotlin.jvm.functions.Function0;

public final class PresetFontGetter extends ArityLambda implements Function0 {

    public final FullyCustomizedBoardEditFontViewModel model;

    public PresetFontGetter(FullyCustomizedBoardEditFontViewModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // The holder's value is cast to FullCustomizedBoardHierarchyData, so it must be that type;
        // a null value throws NullPointerException on the field read.
        return ((FullCustomizedBoardHierarchyData) model.hierarchyDataHolder.getValue()).currentBoardItem;
    }
}
