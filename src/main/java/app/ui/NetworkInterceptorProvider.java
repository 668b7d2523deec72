/*
 * Implemented by types that hand out a NetworkInterceptor on request.
 */
package app.ui;

public interface NetworkInterceptorProvider {

  NetworkInterceptor getNetworkInterceptor();

}
