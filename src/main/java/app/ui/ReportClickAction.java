/*
 * Handles the header's report action: it first sends a "click" page event labelled "report" with
 * the view model's tracking parameters, then asks the IActionHandlerService from ServiceRegistry
 * to handle the schema from PcsThirdPartyReportSchemaSetting in the captured context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkHeaderAssem;
import com.bytedance.android.livesdk.livesetting.pcs.PcsThirdPartyReportSchemaSetting;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ReportClickAction extends _0mlQ implements Function0<Boolean> {

    public final PcsThirdPartyLinkHeaderAssem assem;
    public final Context context;

    public ReportClickAction(PcsThirdPartyLinkHeaderAssem assem, Context context) {
        super(0);
        this.assem = assem;
        this.context = context;
    }

    @Override
    public Boolean invoke() {
        // The event is sent before the schema is looked up or handled, so it is recorded even if a
        // later step throws.
        ThirdPartyEventReporter.reportPage("click", "report", false, assem.getViewModel().getTrackParams());
        IActionHandlerService handler = ServiceRegistry.get(IActionHandlerService.class);
        String schema = PcsThirdPartyReportSchemaSetting.INSTANCE.getValue().getBiolinkReportSchema();
        handler.handle(context, schema);
        // Returns TRUE in every case that reaches here, regardless of what the handler does with
        // the schema.
        return Boolean.TRUE;
    }
}
