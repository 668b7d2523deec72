package app.ui;

/**
 * Told the outcome of one network request: its response, or the failure that kept it from one.
 */
public interface NetworkCallback<T> {
    void onFailure(ApiCall<T> call, Throwable throwable);

    void onResponse(ApiCall<T> call, ApiResponse<T> response);
}
