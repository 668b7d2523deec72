/*
 * Stateless ShowConditionResult subtype; INSTANCE is a shared ready-made instance.
 */
package app.ui;

public final class ShowAllowed extends ShowConditionResult {
    public static final ShowAllowed INSTANCE = new ShowAllowed();
}
