/*
 * Factory that hands out a new NoOpRetrofitBuilder for each base URL requested.
 */
package app.ui;

public final class NoOpRetrofitBuilderFactory implements ApiBuilderFactory {

  @Override
  public NetworkRequestBuilder createBuilder(String baseUrl) {
    return new NoOpRetrofitBuilder(baseUrl);
  }
}
