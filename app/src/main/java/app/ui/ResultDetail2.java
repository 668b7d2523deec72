/*
 * Result state for a finished operation, holding a success flag, a title and a message, all fixed
 * once at construction.
 */
package app.ui;

public final class ResultDetail2 extends ResultState9 {
    public final boolean success;
    public final String title;
    public final String message;

    public ResultDetail2(boolean success, String title, String message) {
        super();
        this.success = success;
        this.title = title;
        this.message = message;
    }
}
