/*
 * Failure case of Result3 whose errorMessage is always "ParamLogicNotFound".
 */
package app.ui;

public final class Failure extends Result3 {
  public final String errorMessage;

  public Failure() {
    this.errorMessage = "ParamLogicNotFound";
  }
}
