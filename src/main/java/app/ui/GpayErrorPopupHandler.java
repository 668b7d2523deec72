/*
 * Decides whether a failed exchange gets an error popup and, if so, shows it and records a popup
 * event. handle chooses between the GpayErrorDialog sheet and a plain alert built with
 * AlertDialogBuilder. It returns an enabled state when a dialog was shown and a disabled one
 * otherwise. showErrorDialog builds and shows the dialog, then reports the source's fields through
 * ExchangeTracker.trackPopup, while trackFailure reports the same fields as a payment event under
 * a given name.
 */
package app.ui;

import Y.ConfirmDialogClickListener;
import Y.PlayStoreDialogListener;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class GpayErrorPopupHandler extends BaseExchangeHandler {

    /**
     * Missing result fields and a missing throwable message become 0 or empty strings. Extras,
     * details and channel are sent as null.
     */
    public static final void trackFailure(ExchangeSource source, String errorType) {
        ExchangeResult result = source.result;
        int promptCode = result != null ? result.promptCode : 0;
        String message = result != null && result.message != null ? result.message : "";
        int status = source.status;
        int subStatus = source.subStatus;
        int errorTypeInt = source.errorType;
        String throwable = source.throwable != null && source.throwable.getMessage() != null ? source.throwable.getMessage() : "";
        ExchangeTracker.trackPayment(promptCode, "pay", "google-apple", message, status, subStatus, errorTypeInt, throwable, errorType, null, null, null, Boolean.TRUE, null, 24064);
    }

    @Override
    public final EnabledState2 handle(Context context, ExchangeSource source) {
        // With no context no dialog can be built, so the handler declines.
        if (context == null) {
            return ToggleStateFactory.createDisabled();
        }
        // Status 203 shows the sheet dialog only while the experiment is on.
        if (source.status == 203 && source.errorType != 1 && ExperimentTracker.getInstance().isEnabled()) {
            showErrorDialog(context, source, true);
            return ToggleStateFactory.createEnabled();
        }
        // This is reached for any source the first check rejects. For example, status 203 with
        // errorType 2 and the experiment off still gets the alert here, while errorType 1 is
        // always declined.
        if (source.errorType == 2) {
            showErrorDialog(context, source, false);
            return ToggleStateFactory.createEnabled();
        }
        return ToggleStateFactory.createDisabled();
    }

    public final void showErrorDialog(Context context, ExchangeSource source, boolean isFromWallet) {
        BaseDialog3 dialog;
        if (isFromWallet) {
            dialog = new GpayErrorDialog(context, source);
        } else {
            IapService iapService = ServiceLocator26.getService(IapService.class);
            CustomErrorExtra customErrorExtra = new CustomErrorExtra();

            // PopContentReplace is an inner class, so it is created through an enclosing
            // CustomErrorExtra instance.
            CustomErrorExtra.PopContentReplace content = customErrorExtra.new PopContentReplace();
            ExchangeResult result = source.result;
            content.replaceValue = DisplayUtils3.getStringResource(R.string.o5s);
            // The link schema is built from the result and source fields, with request_page
            // defaulting to "unknown". Without a result the link has no schema.
            if (result != null) {
                content.valueSchema = RechargeBotMessages.buildMessage(
                        result,
                        source.status,
                        source.subStatus,
                        source.errorType,
                        source.throwable != null && source.throwable.getMessage() != null ? source.throwable.getMessage() : "",
                        source.extras.get("request_page") != null ? String.valueOf(source.extras.get("request_page")) : "unknown"
                );
            } else {
                content.valueSchema = null;
            }

            // Receives clicks on the inserted link. The map key "placeholder" must match the
            // %{placeholder}% token appended to the message text, or the content is not
            // substituted.
            ToolbarButtonInteractor toolbarButtonInteractor = new ToolbarButtonInteractor(this, source, context);

            // The placeholder in the message is replaced by a clickable link.
            SpannableStringBuilder message = BaseFactory.createMessage(
                    context,
                    StringBuilderUtils.toSpannable(StringBuilderUtils.newBuilder()
                            .append(DisplayUtils3.getStringResource(R.string.o5x))
                            .append("\n\n%{placeholder}%")
                    ),
                    PairMaps.mapOf(new Pair<>("placeholder", content)),
                    toolbarButtonInteractor
            );

            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.title = DisplayUtils3.getStringResource(R.string.o5y);
            builder.setMessage(message);
            // Two labelled actions are built, each paired with its listener. Both listeners and
            // the cancel listener get this handler and the source, with a last argument of 0.
            builder.setButtons(ActionListHelper.buildActions(
                    DisplayUtils3.getStringResource(R.string.o5t),
                    new PlayStoreDialogListener(this, source, iapService, context, 0),
                    DisplayUtils3.getStringResource(R.string.o5r),
                    new ConfirmDialogClickListener(this, source, 0)
            ));
            builder.cancelable = true;
            builder.onCancelListener = new CancelListener9(this, source, 0);
            dialog = builder.build();
        }

        // Both dialog kinds are shown through the same call, and the popup event is sent only
        // after showing.
        ViewUtils5.showDialog(dialog);

        ExchangeResult result = source.result;
        int promptCode = result != null ? result.promptCode : 0;
        String message = result != null && result.message != null ? result.message : "";
        int status = source.status;
        int subStatus = source.subStatus;
        int errorType = source.errorType;
        String throwMessage = source.throwable != null && source.throwable.getMessage() != null ? source.throwable.getMessage() : "";
        String page = source.extras.get("request_page") != null ? String.valueOf(source.extras.get("request_page")) : "unknown";
        // Error extras are computed only on the sheet path; the alert path reports null in that
        // slot.
        String amount = isFromWallet ? ErrorExtrasBuilder.buildExtras(context, source) : null;
        ExchangeTracker.trackPopup(promptCode, "pay", "google-apple", message, "popup", status, subStatus, errorType, throwMessage, page, amount, null, null, null, 30720);
    }

}
