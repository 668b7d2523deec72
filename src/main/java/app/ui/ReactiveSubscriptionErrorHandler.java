/*
 * Converts a Throwable into an ApiStatus through ApiStatus.fromError, after building a text with
 * the reactiveSubscription label and the cause.
 */
package app.ui;

import X._0jwL;

public final class ReactiveSubscriptionErrorHandler<T, R> implements _0jwL {
  /**
   * Stateless, so one instance can be shared by every caller.
   */
  public static final ReactiveSubscriptionErrorHandler INSTANCE = new ReactiveSubscriptionErrorHandler<>();

  public ReactiveSubscriptionErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("reactiveSubscription, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
