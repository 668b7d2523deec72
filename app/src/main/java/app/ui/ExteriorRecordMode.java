/*
 * Shared singleton LogTag12 built with the string ExteriorRecord and a null second argument.
 */
package app.ui;

public final class ExteriorRecordMode extends LogTag12
{
    public static final ExteriorRecordMode INSTANCE = new ExteriorRecordMode();
    
    public ExteriorRecordMode() {
        super("ExteriorRecord", null);
    }
}
