/*
 * Handles one OCR verification result on the main thread. It reports the codes and message to a
 * tracker, then either publishes the scanned card details or shows the error message as a toast.
 * run wraps handleResult in trace markers and lets CrashGuard decide which exceptions to swallow.
 * The expiry is parsed defensively, so a malformed value leaves the month or year null instead of
 * throwing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ranges.IntRange;
import kotlin.text.a0;
import kotlin.text.u;

public final class OcrResultTask implements Runnable {
    public final CardNumberInputView2 view;
    public final int code;
    public final int detailCode;
    public final String errorMessage;
    public final OcrResultData result;

    public final void handleResult() {
        EventTracker tracker = OcrReporter.getTracker(view.reportContext);
        HashMap<String, String> params = new HashMap<>();
        // The event carries an empty page_name and the codes as decimal strings; for example, code
        // 1 is sent as "1".
        params.put("page_name", "");
        params.put("code", String.valueOf(code));
        params.put("detail_code", String.valueOf(detailCode));
        params.put("error_msg", errorMessage == null ? "" : errorMessage);
        tracker.track("rd_pipo_ocr_result", params);
        // Scan data is published only for code 1 with a non-null result. Code 1 with a null result
        // falls through to the toast branch, as any other code does.
        if (code == 1) {
            OcrResultData data = result;
            if (data != null) {
                String expiry = data.expiryDate;
                char[] expiryChars;
                char[] digits;
                if (expiry != null && (expiryChars = expiry.toCharArray()) != null) {
                    // keep only the ASCII digits of the expiry date
                    ArrayList<Character> digitList = new ArrayList<>();
                    for (char c : expiryChars) {
                        if ('0' <= c && c < ':') {
                            digitList.add(Character.valueOf(c));
                        }
                    }
                    digits = CharCollections.toCharArray(digitList);
                } else {
                    digits = null;
                }
                ObjectHolder month = new ObjectHolder<>();
                ObjectHolder year = new ObjectHolder<>();
                // The expiry digits are split by position: for "12/25" the digit text is "1225". A
                // failure in either the month step or the year step leaves only that part null and
                // does not stop the other.
                if (digits != null) {
                    String digitText = new String(digits);
                    Object monthOutcome;
                    try {
                        monthOutcome = a0.LJJLIIIJJIZ(digitText, new IntRange(0, 1));
                        Outcome.constructor_impl(monthOutcome);
                    } catch (Throwable e) {
                        monthOutcome = new OutcomeFailure(e);
                        Outcome.constructor_impl(monthOutcome);
                    }
                    month.element = Outcome.isFailure_impl(monthOutcome) ? null : monthOutcome;
                    Object yearOutcome;
                    try {
                        // Math.min keeps the end index inside the text. "1225" gives "25" and
                        // "122" gives "2", two digits give an empty year, and fewer than two make
                        // substring throw, so the year becomes null.
                        yearOutcome = digitText.substring(2, Math.min(digitText.length(), 4));
                        Outcome.constructor_impl(yearOutcome);
                    } catch (Throwable e) {
                        yearOutcome = new OutcomeFailure(e);
                        Outcome.constructor_impl(yearOutcome);
                    }
                    year.element = Outcome.isFailure_impl(yearOutcome) ? null : yearOutcome;
                }
                String cardNumber = result.cardNumber;
                String compactNumber = cardNumber != null ? u.LJJI(cardNumber, " ", "", false) : null;
                String monthText = (String) month.element;
                String yearText = (String) year.element;
                // Note the argument order: the year text is passed before the month text.
                EventDispatcher.post(new CardScanResult(compactNumber, yearText, monthText));
                return;
            }
        }
        // This branch is reached for any code other than 1, or for code 1 with a missing result.
        // The toast appears only when TextChecks.hasText accepts the message; otherwise nothing is
        // shown.
        if (TextChecks.hasText(errorMessage)) {
            ToastBuilder toast = new ToastBuilder(view);
            toast.setMessage(errorMessage);
            toast.show();
            return;
        }
    }

    @Override
    public final void run() {
        // An exception is swallowed only when CrashGuard.isHandled reports it as handled; any
        // other exception propagates out of run.
        TraceLogger.begin("CCDCCardNumberView@574f.initOcr$2$1$1$1");
        try {
            handleResult();
        } catch (Throwable e) {
            if (!CrashGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CCDCCardNumberView@574f.initOcr$2$1$1$1");
    }

    public OcrResultTask(CardNumberInputView2 cardNumberInputView2, int code, int detailCode, String errorMessage, OcrResultData ocrResultData) {
        view = cardNumberInputView2;
        this.code = code;
        this.detailCode = detailCode;
        this.errorMessage = errorMessage;
        result = ocrResultData;
    }
}
