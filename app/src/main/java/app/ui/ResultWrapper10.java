/*
 * Holds one ApiResponse3 fixed at construction.
 */
package app.ui;

public final class ResultWrapper10 {
    public final ApiResponse3 result;

    public ResultWrapper10(ApiResponse3 result) {
        this.result = result;
    }
}
