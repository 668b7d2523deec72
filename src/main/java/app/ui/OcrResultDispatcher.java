/*
 * Moves OCR verification results to the main thread. onVerifyResult packs the view, codes, message
 * and result into an OcrResultTask and posts it through a main-looper handler; the extra string is
 * dropped.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class OcrResultDispatcher implements PiVerifyResultListener {
    public final CardNumberInputView2 view;

    @Override
    public final void onVerifyResult(int code, int detailCode, String message, OcrResultData ocrResultData, String extra) {
        ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new OcrResultTask(view, code, detailCode, message, ocrResultData));
    }

    public OcrResultDispatcher(CardNumberInputView2 cardNumberInputView2) {
        view = cardNumberInputView2;
    }
}
