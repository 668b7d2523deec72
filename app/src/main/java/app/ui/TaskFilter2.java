/*
 * Contract for mapping an ApiResponse and classifying it as a success or a failure.
 */
package app.ui;

public interface TaskFilter2 {
    ApiResponse<?> transform(ApiResponse<?> response);

    boolean isSuccess(ApiResponse<?> response);

    boolean isFailure(ApiResponse<?> response);
}
