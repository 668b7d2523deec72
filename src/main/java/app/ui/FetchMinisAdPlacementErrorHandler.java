/*
 * Maps a Throwable to an ApiStatus through ApiStatus.fromError, first building a text with the
 * fetchMinisAdPlacementValidateResponse label and the cause.
 */
package app.ui;

import X._0jwL;

public final class FetchMinisAdPlacementErrorHandler<T, R> implements _0jwL {
  /**
   * Holds no state, so one shared instance serves all callers.
   */
  public static final FetchMinisAdPlacementErrorHandler INSTANCE = new FetchMinisAdPlacementErrorHandler<>();

  public FetchMinisAdPlacementErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchMinisAdPlacementValidateResponse, error occurred, cause:");
    Throwable cause = throwable.getCause();
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
