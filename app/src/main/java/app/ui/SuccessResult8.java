/*
 * Stateless singleton BaseResult, shared via INSTANCE; FailureResult is the other singleton.
 */
package app.ui;

public final class SuccessResult8 extends BaseResult {
    public static final SuccessResult8 INSTANCE = new SuccessResult8();
}
