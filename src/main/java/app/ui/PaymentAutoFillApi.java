/*
 * Declares two network calls, each sending a biz_info string to a fixed path and returning its
 * response through a continuation. Companion exposes the shared repository singleton that the
 * continuation classes resume into.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi_api.model.AutoFillCertificateResp;
import com.ss.android.ugc.aweme.poi_api.model.AutoFillHostResp;

public interface PaymentAutoFillApi {

    public static final AutoFillRepository Companion = AutoFillRepository.INSTANCE;

    @RequestPath(value = "/tiktok/ls/trade/pay/get_autofill_certificate")
    Object getAutoFillCertificate(@RequestParam(value = "biz_info") String bizInfo, CoroutineContinuation<? super AutoFillCertificateResp> continuation);

    @RequestPath(value = "/tiktok/ls/trade/pay/get_autofill_host")
    Object getAutoFillHost(@RequestParam(value = "biz_info") String bizInfo, CoroutineContinuation<? super AutoFillHostResp> continuation);
}
