/*
 * Dialog action that opens the given Uri through the IActionHandlerService found by
 * ServiceLocator26, using the context from the exception config. It then reports a "contact_us"
 * click for that config.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;

public final class ContactUsAction implements DialogAction4 {
    public final PcsExceptionConfig config;
    public final Uri uri;
    public final AbsPaymentExceptionHandler3 handler;

    public ContactUsAction(PcsExceptionConfig config, Uri uri, AbsPaymentExceptionHandler3 handler) {
        this.config = config;
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        IActionHandlerService actionHandlerService = ServiceLocator26.getService(IActionHandlerService.class);
        Context context = this.config.context;
        actionHandlerService.handle(context, this.uri);
        // Reporting comes after the Uri is handed off, so no click is reported if the handle call
        // throws.
        AbsPaymentExceptionHandler3.reportClick(this.config, "contact_us");
    }
}
