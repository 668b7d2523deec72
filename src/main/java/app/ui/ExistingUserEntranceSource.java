/*
 * Singleton entrance source named "existing_user" that keeps the inherited snapshot and URL
 * opening behavior unchanged.
 */
package app.ui;

public final class ExistingUserEntranceSource extends EntranceSourceBase {
    public static final ExistingUserEntranceSource INSTANCE = new ExistingUserEntranceSource();
    public static final String SOURCE_NAME;

    static {
        SOURCE_NAME = "existing_user";
    }

    @Override
    public String getSourceName() {
        return SOURCE_NAME;
    }
}
