/*
 * Creates service interfaces by passing each create call to the wrapped Retrofit2 instance.
 */
package app.ui;

public final class RetrofitServiceFactory3 implements ServiceFactory7 {

  public final Retrofit2 delegate;

  public RetrofitServiceFactory3(Retrofit2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public <T> T create(Class<T> service) {
    return delegate.create(service);
  }
}
