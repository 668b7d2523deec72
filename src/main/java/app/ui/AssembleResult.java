/*
 * Wraps the output of a strategy and marks every result as AVAILABLE; the cast to RESULT is
 * unchecked.
 */
package app.ui;

public final class AssembleResult<RESULT> {

  public final ResultState state;
  public final RESULT result;

  public AssembleResult(Object result) {
    ResultState state = ResultState.AVAILABLE;
    this.result = (RESULT) result;
    this.state = state;
  }
}
