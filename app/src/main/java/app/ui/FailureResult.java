/*
 * Stateless singleton BaseResult; SuccessResult8 is the other singleton, and both use identity
 * equality.
 */
package app.ui;

public final class FailureResult extends BaseResult {
    public static final FailureResult INSTANCE = new FailureResult();
}
