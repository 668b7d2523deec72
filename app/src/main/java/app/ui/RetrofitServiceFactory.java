/*
 * Contract to create a network service for a host with interceptors, and to give the API host.
 */
package app.ui;

import java.util.List;

public interface RetrofitServiceFactory {
    Object createRetrofitService(String host, Class clazz, List interceptors);
    String getApiHost();
}
