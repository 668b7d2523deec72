/*
 * Turns a Throwable into an ApiStatus through ApiStatus.fromError, after building a text with the
 * fetchMinisLinkParseMeta label and the cause.
 */
package app.ui;

import X._0jwL;

public final class FetchMinisLinkParseErrorHandler<T, R> implements _0jwL {
  public static final FetchMinisLinkParseErrorHandler INSTANCE = new FetchMinisLinkParseErrorHandler<>();

  public FetchMinisLinkParseErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("fetchMinisLinkParseMeta, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // When the error has no cause, the text null is appended.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
