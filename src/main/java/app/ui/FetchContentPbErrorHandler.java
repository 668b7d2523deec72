/*
 * Converts a Throwable into an ApiStatus through ApiStatus.fromError, after building a text with
 * the fetchContentPbForDMShare label and the cause.
 */
package app.ui;

import X._0jwL;

public final class FetchContentPbErrorHandler<T, R> implements _0jwL {
  /**
   * Stateless, so this single instance can be reused everywhere.
   */
  public static final FetchContentPbErrorHandler INSTANCE = new FetchContentPbErrorHandler<>();

  public FetchContentPbErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchContentPbForDMShare, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
