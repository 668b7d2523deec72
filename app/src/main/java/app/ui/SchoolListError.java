/*
 * Checked exception for school list failures. Its message is kept in a public field and returned
 * unchanged by getMessage.
 */
package app.ui;

public final class SchoolListError extends Exception {
    public static final int $stable = 8;
    public final String message;

    public SchoolListError(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }
}
