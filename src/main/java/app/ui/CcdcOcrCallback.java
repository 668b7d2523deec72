/*
 * Turns the verification listener's callback into the reply for the card OCR bridge call.
 * onVerifyResult builds one CcdcOcrResult model. When the code matches the bridge method's
 * mWebSdkCode and data is present, it fills the card number, a "month/year" expiry taken from the
 * digits of the recognised raw text, and outcome "Success"; otherwise it sets "UserCancel". Each
 * branch reports an event tagged with the caller's enterFrom. A throwable in that work resets the
 * fields to a cancel result, and the model then goes to the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.text.a0;

public final class CcdcOcrCallback implements PiVerifyResultListener {
    public final CompletionBlock<CcdcOcrResult> completionBlock;
    public final CcdcOcrParams params;
    public final PipoOcrBridgeMethod bridgeMethod;

    public CcdcOcrCallback(CompletionBlock<CcdcOcrResult> completionBlock, PipoOcrBridgeMethod pipoOcrBridgeMethod, CcdcOcrParams ccdcOcrParams) {
        this.completionBlock = completionBlock;
        this.bridgeMethod = pipoOcrBridgeMethod;
        this.params = ccdcOcrParams;
    }

    @Override
    public final void onVerifyResult(int i, int type, String errorMsg, OcrResultData data, String extra) {
        CompletionBlock<CcdcOcrResult> completionBlock = this.completionBlock;
        // The model is created before the try, so the success branch and the exception fallback
        // both write into the object that is finally handed to the completion block.
        XBaseModel createXModel = BridgeResultHelper.createXModel(CcdcOcrResult.class, null);
        PipoOcrBridgeMethod pipoOcrBridgeMethod = this.bridgeMethod;
        CcdcOcrParams ccdcOcrParams = this.params;
        CcdcOcrResult ccdcOcrResult = (CcdcOcrResult) createXModel;
        Object result;
        try {
            // Success needs both a code equal to mWebSdkCode and non-null data; a matching code
            // with null data falls into the cancel branch.
            if (i == pipoOcrBridgeMethod.mWebSdkCode && data != null) {
                String str = data.rawText;
                char[] chars = str != null ? str.toCharArray() : null;
                char[] charArray;
                if (chars != null) {
                    // keep only the digits of the recognised text
                    ArrayList<Character> arrayList = new ArrayList<>();
                    for (char c : chars) {
                        // ':' follows '9' in ASCII, so this test keeps exactly '0' through '9';
                        // for example, rawText "12/25" yields the digits "1225".
                        if ('0' <= c && c < ':') {
                            arrayList.add(Character.valueOf(c));
                        }
                    }
                    charArray = CollectionUtils.toCharArray(arrayList);
                } else {
                    charArray = null;
                }
                // Month and year start empty, so a null rawText leaves the expiry as just "/".
                ValueHolder objectRef = new ValueHolder<>();
                objectRef.element = "";
                ValueHolder objectRef2 = new ValueHolder<>();
                objectRef2.element = "";
                if (charArray != null) {
                    String str2 = new String(charArray);
                    // first two digits are the month, the next two the year
                    Object monthResult;
                    try {
                        monthResult = a0.LJJLIIIJJIZ(str2, new IntRange(0, 1));
                        ResultCompat.constructor_impl(monthResult);
                    } catch (Throwable th) {
                        monthResult = new ResultFailure(th);
                        ResultCompat.constructor_impl(monthResult);
                    }
                    // A failed extraction keeps the empty default.
                    objectRef.element = ResultCompat.isFailure_impl(monthResult) ? "" : monthResult;
                    Object yearResult;
                    try {
                        // The year is the digits from index 2 up to at most index 4: "1225" gives
                        // "25", "123" gives "3", "12" gives "". With fewer than two digits,
                        // substring throws because its start passes its end, and the catch records
                        // a failure.
                        yearResult = str2.substring(2, Math.min(str2.length(), 4));
                        ResultCompat.constructor_impl(yearResult);
                    } catch (Throwable th) {
                        yearResult = new ResultFailure(th);
                        ResultCompat.constructor_impl(yearResult);
                    }
                    objectRef2.element = ResultCompat.isFailure_impl(yearResult) ? "" : yearResult;
                }
                // The card number comes straight from data.cardNumber; the filtered digits feed
                // only the expiry.
                ccdcOcrResult.setCardNumber(data.cardNumber);
                ccdcOcrResult.setExpireDate(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append((String) objectRef.element).append('/').append((String) objectRef2.element)));
                ccdcOcrResult.setOutcome("Success");
                // Reporting runs after the fields are set, so if it throws, the catch below
                // replaces the success values with the cancel fallback.
                PipoOcrBridgeMethod.reportEvent("success", null, ccdcOcrParams.getEnterFrom());
            } else {
                ccdcOcrResult.setOutcome("UserCancel");
                PipoOcrBridgeMethod.reportEvent("fail", "user_cancel_or_error", ccdcOcrParams.getEnterFrom());
            }
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // All three fields are reset, so a partly filled success result is not passed on.
        if (ResultCompat.exceptionOrNull_impl(result) != null) {
            ccdcOcrResult.setCardNumber("");
            ccdcOcrResult.setExpireDate("");
            ccdcOcrResult.setOutcome("UserCancel");
            String enterFrom = ccdcOcrParams.getEnterFrom();
            PipoOcrBridgeMethod.reportEvent("fail", "exception_in_callback", enterFrom);
        }
        BridgeCallbacks.finish(completionBlock, (XBaseResultModel) createXModel);
    }
}
