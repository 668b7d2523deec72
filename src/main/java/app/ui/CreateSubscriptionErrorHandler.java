/*
 * Maps a Throwable to an ApiStatus through ApiStatus.fromError, first building a text with the
 * createSubscription label and the cause.
 */
package app.ui;

import X._0jwL;

public final class CreateSubscriptionErrorHandler<T, R> implements _0jwL {
  /**
   * Holds no state, so one shared instance is enough for all callers.
   */
  public static final CreateSubscriptionErrorHandler INSTANCE = new CreateSubscriptionErrorHandler<>();

  public CreateSubscriptionErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("createSubscription, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
