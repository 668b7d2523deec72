/*
 * Maps a Throwable to an ApiStatus through ApiStatus.fromError, first building a text with the
 * fetchSubscriptionDetailInfo label and the cause.
 */
package app.ui;

import X._0jwL;

public final class FetchSubscriptionDetailErrorHandler<T, R> implements _0jwL {
  public static final FetchSubscriptionDetailErrorHandler INSTANCE = new FetchSubscriptionDetailErrorHandler<>();

  public FetchSubscriptionDetailErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchSubscriptionDetailInfo, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // A missing cause adds the text null instead of failing.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
