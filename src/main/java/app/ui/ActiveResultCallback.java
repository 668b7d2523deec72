/*
 * Handles the response to an activation request by reading the ActiveResult header, mapping it to
 * an ActivationResult stored in TTMultiNetwork, and reporting whether the user-specified network
 * is enabled. On failure the enabled flag is cleared instead. Both paths cancel the request
 * outcome afterwards.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.TTMultiNetwork;

import java.util.Iterator;

public final class ActiveResultCallback implements ErrorCallback<TypedInput> {
    @Override
    public final void onFailure(RequestOutcome<TypedInput> requestOutcome, Throwable th) {
        TTMultiNetwork.notifyUserSpecifiedNetworkEnabled(false);
        requestOutcome.cancel();
    }

    @Override
    public final void onResponse(RequestOutcome<TypedInput> requestOutcome, ApiResult<TypedInput> apiResult) {
        try {
            Iterator<Header> iterator = apiResult.body.headers.iterator();
            String value;
            // Linear scan where header names match case-insensitively and the first match wins;
            // value stays null when no header matches.
            while (true) {
                if (!iterator.hasNext()) {
                    value = null;
                    break;
                }
                Header header = iterator.next();
                if ("ActiveResult".equalsIgnoreCase(header.name)) {
                    value = header.value;
                    break;
                }
            }
            ActivationResult activationResult;
            try {
                int parseInt = CastIntegerProtector.parseInt(value);
                // The index is the parsed number minus DEFAULT's code 0, so a header of "3"
                // selects DEFERRED_UNSUITABLE_NETWORK. A number outside 0 to 4 throws past the
                // inner catch into the outer one, which leaves sActiveResult unchanged and skips
                // the notification.
                activationResult = ActivationResult.values()[parseInt - ActivationResult.DEFAULT.code];
            } catch (NumberFormatException unused) {
                activationResult = ActivationResult.DEFAULT;
            }
            TTMultiNetwork.sActiveResult = activationResult;
            // Enabled only when the raw header text is exactly "1", the SUCCESS code; any other
            // value, including null, reports false.
            TTMultiNetwork.notifyUserSpecifiedNetworkEnabled("1".equals(value));
        } catch (Throwable unused2) {
        }
        // Reached whether or not parsing succeeded, because the outer catch swallows every
        // Throwable.
        requestOutcome.cancel();
    }
}
