/*
 * Unchecked exception that keeps its message in its own field and returns that field from
 * getMessage.
 */
package app.ui;

public final class MixStudioException extends RuntimeException {

    public final String message;

    public MixStudioException(String message) {
        super(message);

        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
