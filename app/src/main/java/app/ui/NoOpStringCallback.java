/*
 * Network callback for string responses that ignores both success and failure.
 */
package app.ui;

public final class NoOpStringCallback implements NetworkCallback<String> {

    @Override
    public final void onFailure(ApiCall<String> call, Throwable throwable) {
        // do nothing
    }

    @Override
    public final void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        // do nothing
    }
}
