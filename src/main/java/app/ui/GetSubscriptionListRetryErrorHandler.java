/*
 * Gives the same getSubscriptionList label and the same fromError result as
 * GetSubscriptionListErrorHandler.
 */
package app.ui;

import X._0jwL;

public final class GetSubscriptionListRetryErrorHandler<T, R> implements _0jwL {
  public static final GetSubscriptionListRetryErrorHandler INSTANCE = new GetSubscriptionListRetryErrorHandler<>();

  public GetSubscriptionListRetryErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("getSubscriptionList, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // A null cause appends the text null rather than throwing.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
