/*
 * Base of a two-case result type whose toString prints Success(value) for Success2 and
 * Failure(errorMessage) for Failure, for example "Success(5)" or "Failure(ParamLogicNotFound)".
 * Any other subclass makes toString throw NoWhenBranchException.
 */
package app.ui;

public abstract class Result3<T> {
  @Override
  public final String toString() {
    if (this instanceof Success2) {
      StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
      stringBuilderNewBuilder.append("Success(");
      stringBuilderNewBuilder.append(((Success2) this).value);
      stringBuilderNewBuilder.append(')');
      return StringBuilderUtils.toText(stringBuilderNewBuilder);
    }
    if (this instanceof Failure) {
      StringBuilder stringBuilderNewBuilder2 = StringBuilderUtils.newBuilder();
      stringBuilderNewBuilder2.append("Failure(");
      stringBuilderNewBuilder2.append(((Failure) this).errorMessage);
      stringBuilderNewBuilder2.append(')');
      return StringBuilderUtils.toText(stringBuilderNewBuilder2);
    }
    throw new NoWhenBranchException();
  }
}
