/*
 * Template callback that only logs pre-decode results through PaymentLogger2.info and keeps no
 * state. A failure logs its error message. A success logs a fixed line and ignores the bundle.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

public final class PreDecodeLogCallback extends BaseTemplateCallback {
    @Override
    public void onPreDecodeFailed(String errorMsg) {
        PaymentLogger2 logger;
        logger = PaymentLogger2.LOGGER;
        StringBuilder message;
        message = StringBuilderUtils.newStringBuilder();
        message.append("onPreDecodeFailed， errormsg = ");
        message.append(errorMsg);
        logger.getClass();
        PaymentLogger2.info(StringBuilderUtils.release(message));
    }

    @Override
    public void onPreDecodeSuccess(TemplateBundle bundle) {
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.info("onPreDecodeSuccess");
    }
}
