/*
 * Uses the same label and the same fromError result as FetchContentPbErrorHandler; only the class
 * differs.
 */
package app.ui;

import X._0jwL;

public final class FetchContentPbFallbackErrorHandler<T, R> implements _0jwL {
  public static final FetchContentPbFallbackErrorHandler INSTANCE = new FetchContentPbFallbackErrorHandler<>();

  public FetchContentPbFallbackErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchContentPbForDMShare, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // A null cause appends the text null instead of failing.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
