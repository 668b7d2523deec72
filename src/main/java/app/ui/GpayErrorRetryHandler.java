/*
 * Decides whether a failed exchange with status -202 or errorType 1 gets a retry-style popup, then
 * shows it and records a popup event. When the experiment tracker is enabled it shows the
 * GpayErrorDialog sheet. Otherwise it builds an alert whose title and message depend on the
 * source, and whose embedded link is handled by RetrySchemaClickHandler. Every early return yields
 * a disabled state and shows nothing; showing a dialog yields an enabled state. trackFailure
 * reports the source's fields as a payment event under a given name.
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

public final class GpayErrorRetryHandler extends BaseExchangeHandler {

    @Override
    public final EnabledState2 handle(Context context, ExchangeSource source) {
        if (context == null) {
            return ToggleStateFactory.createDisabled();
        }
        // Only sources with status -202 or errorType 1 continue; for example, status 203 with
        // errorType 2 is declined here.
        if (source.status != -202 && source.errorType != 1) {
            return ToggleStateFactory.createDisabled();
        }
        // This flag picks the dialog kind. The flag is read again after showing to decide whether
        // error extras are tracked.
        boolean isInSDK = ExperimentTracker.getInstance().isEnabled();
        BaseDialog3 dialog;
        if (isInSDK) {
            dialog = new GpayErrorDialog(context, source);
        } else {
            CustomErrorExtra customErrorExtra = new CustomErrorExtra();
            IapService iapService = ServiceLocator26.getService(IapService.class);

            CustomErrorExtra.PopContentReplace content = customErrorExtra.new PopContentReplace();
            ExchangeResult result = source.result;
            // The link schema below is built from the result and source fields, with request_page
            // defaulting to "unknown". Without a result the link carries no schema.
            content.replaceValue = DisplayUtils3.getStringResource(R.string.o5u);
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

            RetrySchemaClickHandler retrySchemaClickHandler = new RetrySchemaClickHandler(this, source, context);
            String title;
            SpannableStringBuilder message;
            // Status -202 is tested first, so a source with status -202 and errorType 1 gets the
            // o5p title and o5o message rather than the o5w/o5v pair.
            if (source.status == -202) {
                title = DisplayUtils3.getStringResource(R.string.o5p);
                message = BaseFactory.createMessage(
                        context,
                        StringBuilderUtils.toSpannable(StringBuilderUtils.newBuilder()
                                .append(DisplayUtils3.getStringResource(R.string.o5o))
                                .append("\n\n%{placeholder}%")
                        ),
                        PairMaps.mapOf(new Pair<>("placeholder", content)),
                        retrySchemaClickHandler
                );
            } else if (source.errorType == 1) {
                title = DisplayUtils3.getStringResource(R.string.o5w);
                message = BaseFactory.createMessage(
                        context,
                        StringBuilderUtils.toSpannable(StringBuilderUtils.newBuilder()
                                .append(DisplayUtils3.getStringResource(R.string.o5v))
                                .append("\n\n%{placeholder}%")
                        ),
                        PairMaps.mapOf(new Pair<>("placeholder", content)),
                        retrySchemaClickHandler
                );
            } else {
                // After the check above one of the two branches always matches. This return only
                // keeps title and message definitely assigned.
                return ToggleStateFactory.createDisabled();
            }
            // A null title from the resource lookup declines instead of building a dialog without
            // a title.
            if (title == null) {
                return ToggleStateFactory.createDisabled();
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.title = title;
            builder.setMessage(message);
            // These listeners get a last argument of 1, where the popup handler passes 0 to the
            // same classes.
            builder.setButtons(ActionListHelper.buildActions(
                    DisplayUtils3.getStringResource(R.string.o5t),
                    new PlayStoreDialogListener(this, source, iapService, context, 1),
                    DisplayUtils3.getStringResource(R.string.o5r),
                    new ConfirmDialogClickListener(this, source, 1)
            ));
            builder.cancelable = true;
            builder.onCancelListener = new CancelListener9(this, source, 1);

            dialog = builder.build();
            // A null dialog from the builder declines without showing or tracking anything.
            if (dialog == null) {
                return ToggleStateFactory.createDisabled();
            }
        }

        ViewUtils5.showDialog(dialog);

        boolean isEnabled = ExperimentTracker.getInstance().isEnabled();
        ExchangeResult result = source.result;
        int promptCode = result != null ? result.promptCode : 0;
        String resultMessage = result != null && result.message != null ? result.message : "";
        int status = source.status;
        int subStatus = source.subStatus;
        int errorType = source.errorType;
        // A null throwable message is normalised in a second step, giving the same empty-string
        // default as elsewhere.
        String throwableMessage = source.throwable != null ? source.throwable.getMessage() : "";
        if (throwableMessage == null) {
            throwableMessage = "";
        }
        String requestPage = source.extras.get("request_page") != null ? String.valueOf(source.extras.get("request_page")) : "unknown";
        // Extras are computed only when the experiment is enabled at this point, which matches the
        // sheet path as long as the flag read above has not changed.
        String errorExtras = isEnabled ? ErrorExtrasBuilder.buildExtras(context, source) : null;
        ExchangeTracker.trackPopup(promptCode, "pay", "google-apple", resultMessage, "popup", status, subStatus, errorType, throwableMessage, requestPage, errorExtras, null, null, null, 30720);

        return ToggleStateFactory.createEnabled();
    }

    /**
     * Mirrors the popup handler's trackFailure: defaults of 0 and empty strings, with null extras,
     * details and channel.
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

}
