/*
 * A two-argument callback that wraps an item and its board container in a UseBoard intent and
 * sends it to the dialog's view model. The view model is fetched from the dialog on each call, and
 * the callback always returns Unit. The adapter's row click listener calls it.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog;
import com.bytedance.android.livesdk.mvi.core.MviViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BigImageItemAction extends LambdaBase implements Function2<AiSummaryItem, ViewGroup, Unit> {

    public final AiSummaryBigImageStylePanelDialog dialog;

    public BigImageItemAction(AiSummaryBigImageStylePanelDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(AiSummaryItem item, ViewGroup container) {
        MviViewModel mviViewModel = this.dialog.getViewModel();
        UseBoard useBoard = new UseBoard(item, container);
        mviViewModel.sendIntent(useBoard);
        return Unit.INSTANCE;
    }
}
