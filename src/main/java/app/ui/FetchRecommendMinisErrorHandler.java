/*
 * Converts a Throwable into an ApiStatus through ApiStatus.fromError, after building a text with
 * the fetchRecommendMinisMeta label and the cause.
 */
package app.ui;

import X._0jwL;

public final class FetchRecommendMinisErrorHandler<T, R> implements _0jwL {
  /**
   * Stateless, so this one instance can be shared freely.
   */
  public static final FetchRecommendMinisErrorHandler INSTANCE = new FetchRecommendMinisErrorHandler<>();

  public FetchRecommendMinisErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchRecommendMinisMeta, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
