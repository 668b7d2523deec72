/*
 * Catches uncaught coroutine exceptions raised while gift composition rendering starts. It logs
 * the failure with the coroutine name and sends a runtime error event with code, message and
 * background state. It then forwards the error to RenderRequestHelper for the gift message and
 * send parameters it was built with.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RenderErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final RenderRequestHelper renderCallback;
    public final GiftMessage giftMessage;
    public final GiftSendParams sendParams;

    public RenderErrorHandler(ExceptionHandlerKey key, RenderRequestHelper helper, GiftMessage message, GiftSendParams params) {
        // The key passed to super identifies this element within a CoroutineContext.
        super(key);
        this.renderCallback = helper;
        this.giftMessage = message;
        this.sendParams = params;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Integer errorCode = LiveUtils.getErrorCode(th);
        String errorMsg = LiveUtils.getErrorMsg(th);
        Logger26.error("RenderRequestHelper_ttlive_gift_render", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("error happens on Name:").append(coroutineContext.get(NamedContextElement.KEY)).append(" errorCode:").append(errorCode).append(" errorMsg:").append(errorMsg)), th);
        // LinkedHashMap keeps the three keys in insertion order for the report.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        String str;
        // A throwable without an error code reports an empty string here and -1 to the callback.
        if (errorCode == null || (str = errorCode.toString()) == null) {
            str = "";
        }
        hashMap.put("error_code", str);
        hashMap.put("error_msg", errorMsg);
        // Background state is sent as "1" or "0", not as a boolean string.
        hashMap.put("is_background", String.valueOf(ServiceLocator26.getService(IHostAppContext.class).isAppBackground() ? 1 : 0));
        ErrorReporter17.report("gift_effect_composition_play_start_runtime_error", hashMap, th, false);
        this.renderCallback.reportError(this.giftMessage, this.sendParams, errorCode != null ? errorCode.intValue() : -1, errorMsg);
    }
}
