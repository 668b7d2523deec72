/*
 * Adapts a RetrofitClient to ServiceCreator; create asks the client for an API implementation and
 * throws IllegalStateException instead of returning null.
 */
package app.ui;

public final class RetrofitServiceAdapter implements ServiceCreator {
	public final RetrofitClient delegate;
	public RetrofitServiceAdapter(RetrofitClient retrofit) {
		this.delegate = retrofit;
	}
	@Override
	public final <T> T create(Class<T> service) {
		Object apiClient = this.delegate.create(service);
		if (apiClient == null) {
			throw new IllegalStateException("Failed to create service");
		}
		return (T) apiClient;
	}
}
