/*
 * Click handler that opens the playbook FAQ page. It reads the FAQ URL from the multi-guest
 * front-end schema setting, appends a bottom transition parameter, and opens the result through
 * the hybrid container service using the controller's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting;

public final class PlaybookFaqClickListener implements View.OnClickListener {
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public void onClick(View v) {
        PlaybookPolymerizationDialog2 controller = dialog.getController();
        // getClass() only forces a null check, throwing NullPointerException if getController()
        // returned null.
        controller.getClass();
        String playbookFAQ = MultiGuestFeSchemaConfigSetting.INSTANCE.getValue().playbookFAQ;
        // An unset or empty FAQ setting logs a warning and opens nothing.
        if (playbookFAQ == null || playbookFAQ.length() == 0) {
            Logger26.logWarning("PlaybookPolymerizationDialog", "openFAQDialog return as url is null");
            return;
        }
        // The parameter is joined with "&", so the configured URL is expected to carry a query
        // already; e.g. "...?a=1" becomes "...?a=1&transition_animation=bottom".
        String url = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(playbookFAQ)
                .append("&transition_animation=")
                .append("bottom"));
        Context context = controller.contextProvider.invoke();
        // A null context from the provider skips opening without any log.
        if (context != null) {
            IHybridContainerService service = ServiceLocator26.getService(IHybridContainerService.class);
            HybridOpener.openSchema(service, context, url);
        }
    }

    public PlaybookFaqClickListener(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }
}
