/*
 * Singleton record option that adds no state to RecordOptionBase.
 */
package app.ui;

public final class EmptyRecordOption extends RecordOptionBase {

    public static final EmptyRecordOption INSTANCE = new EmptyRecordOption();
}
