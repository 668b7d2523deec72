/*
 * Declares two suspending fetch operations: one takes an int code, the other only a continuation.
 */
package app.ui;

public interface AsyncSource extends Operator2 {
  Object fetchWithCode(int paramInt, OnLoadMoreContinuation8 paramAlignBottomMode);
  
  Object loadNext(Continuation paramContinuation);
}
