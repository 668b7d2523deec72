/*
 * Confirm action of the opt-in dialog, run in this order: log the confirm click, report a perf
 * event if a host report service exists, set the state's third field to true, start the setup
 * update request, then dismiss the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

public final class OptInDialogAction implements DialogAction4 {
    public final PromotionCardCell cell;

    public OptInDialogAction(PromotionCardCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        OneStopTracker.trackDialog(Boolean.TRUE, "click", this.cell.getVm30().entrance.enterFrom);
        OneStopPageVM vm30 = this.cell.getVm30();
        IReportService hostService = PerfReport.getHostService();
        if (hostService != null) {
            hostService.onNamedEvent("OneStopShopOptInProcess", new PerfEventWithName(vm30.entrance.enterFrom, vm30.order, 1009));
        }
        vm30.setState(new ShowOptInStateFunction());
        // updateSmbSetupInfo(1, 2) becomes updateOneStopSetupState(2, 1, secUid). Results go to
        // OptInToLeadsConsumer and errors to OptInErrorConsumer, and the subscription is disposed
        // when the view model clears.
        vm30.disposeOnClear(((SmbSetupService) ((OperatorHolder4) vm30.operatorHolder.getValue()).getOperator()).updateSmbSetupInfo(1, 2).compose(new ResponseMapper2<>()).subscribe(new OptInToLeadsConsumer<>(vm30), new OptInErrorConsumer<>(vm30)));
        liveDialog.dismiss();
    }
}
