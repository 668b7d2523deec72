/*
 * Turns a Throwable into an ApiStatus through ApiStatus.fromError, after building a text that
 * carries the changeSubscription label and the error's cause.
 */
package app.ui;

import X._0jwL;

public final class ChangeSubscriptionErrorHandler<T, R> implements _0jwL {
  /**
   * Holds no state, so this one shared instance can serve every caller.
   */
  public static final ChangeSubscriptionErrorHandler INSTANCE = new ChangeSubscriptionErrorHandler<>();

  public ChangeSubscriptionErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("changeSubscription, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
