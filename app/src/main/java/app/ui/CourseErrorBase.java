/*
 * Gives every CourseResultError subclass the same final code, -1001, and its already-purchased
 * message, and the two getters return them unchanged.
 */
package app.ui;

public abstract class CourseErrorBase implements CourseResultError {
    public final int code;
    public final String message;

    public CourseErrorBase() {
        this.message = "User has already purchased the course";
        this.code = -1001;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
