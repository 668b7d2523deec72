/*
 * Callback contract for recharge start, cancel, error with codes, failure, and success with a
 * price.
 */
package app.ui;

public interface RechargeCallback4 {
    void onCancel();
    void onError(int code, int subCode, String message);
    void onStart();
    void onFail();
    void onSuccess(long priceFen);
}
