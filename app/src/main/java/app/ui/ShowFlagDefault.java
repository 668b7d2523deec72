/*
 * Shared subclass of FlagHolder92 that adds nothing, so its flag starts false.
 */
package app.ui;

public final class ShowFlagDefault extends FlagHolder92 {
    public static final ShowFlagDefault INSTANCE = new ShowFlagDefault();
}
