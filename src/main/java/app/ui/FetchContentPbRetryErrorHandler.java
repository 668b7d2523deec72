/*
 * A third handler with the fetchContentPbForDMShare label; like the other two, it returns
 * ApiStatus.fromError of the Throwable.
 */
package app.ui;

import X._0jwL;

public final class FetchContentPbRetryErrorHandler<T, R> implements _0jwL {
  public static final FetchContentPbRetryErrorHandler INSTANCE = new FetchContentPbRetryErrorHandler<>();

  public FetchContentPbRetryErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchContentPbForDMShare, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // A null cause appends the text null rather than throwing.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
