/*
 * Generic callback receiving either a success wrapping a T or a failure.
 */
package app.ui;

public interface ResultCallback36<T> {
    void onSuccess(SuccessResult16<T> successResult16);

    void onFailure(FailureResult2 failureResult2);
}
