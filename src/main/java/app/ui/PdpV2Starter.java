/*
 * Reads a page type and a full-screen flag from an intent. Only for the SEMI_PDP type does it act:
 * it launches PdpV2Activity, or it shows PdpV2Fragment inside an expanded TuxSheet. Extras that
 * are missing, or that throw when read, fall back to SEMI_PDP and to not full screen.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.pdpv2.PdpV2Activity;
import com.ss.android.ugc.aweme.ecommerce.base.pdpv2.PdpV2EnterParams;
import com.ss.android.ugc.aweme.ecommerce.base.pdpv2.PdpV2Fragment;

public final class PdpV2Starter implements PdpV2StarterProvider {

    public static void open(HostActivity context, Intent intent) {
        PdpLogger2.reportCodeUsage(PdpLogger2.INSTANCE, "PdpV2Starter", "open");

        String pageTypeExtra;
        try {
            pageTypeExtra = intent != null ? intent.getStringExtra("pdpPageType") : null;
        } catch (Exception e) {
            pageTypeExtra = null;
        }
        // Without the extra, the type defaults to SEMI_PDP, so a bare or null intent goes on to
        // the launch below.
        int pdpPageType = pageTypeExtra != null ? CastIntegerProtector.parseInt(pageTypeExtra) : PdpPageType.SEMI_PDP.getValue();
        boolean fullScreen;
        try {
            // Boolean.parseBoolean is true only for the text "true" in any letter case. A missing
            // extra gives false, which leads to the sheet path.
            fullScreen = intent != null && Boolean.parseBoolean(intent.getStringExtra("fullScreen"));
        } catch (Exception e) {
            fullScreen = false;
        }
        PdpV2EnterParams params = new PdpV2EnterParams(pdpPageType, fullScreen);
        // Any page type other than SEMI_PDP returns here, and nothing is opened.
        if (params.getPdpPageType() != PdpPageType.SEMI_PDP.getValue()) {
            return;
        }
        if (params.getFullScreen()) {
            Intent activityIntent = new Intent(context, PdpV2Activity.class);
            // The router monitor is notified and the intent goes through IntentPreprocessor before
            // the activity starts, so both see the intent that gets launched.
            RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, activityIntent, "Context_startActivity_1");
            IntentPreprocessor.process(activityIntent, context);
            ActivityLauncher.startActivity(context, activityIntent,
                    new ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LMck+Vuk5km3lgV6/BJY5JtMA==",
                    null));
        } else {
            PdpV2Fragment fragment = new PdpV2Fragment();
            SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
            sheetConfig.setState(3);
            TuxSheet sheet = sheetConfig.sheet;
            sheet.contentFragment = fragment;
            sheet.sheetLayout = false;
            sheet.expanded = true;
            sheet.onShowListener = null;
            sheet.onDismissListener = null;

            // The sheet needs a HostActivity for its fragment manager; without one, the method
            // returns and nothing is shown.
            HostActivity activity = TuxDialogHelper.getActivity(context);
            if (activity == null) {
                return;
            } else {
                sheet.show(activity.getSupportFragmentManager(), "PdpV2Fragment");
            }
        }
    }
}
