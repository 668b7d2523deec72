/*
 * Declares one operation type, ABORT at ordinal 0, plus a static companion instance.
 */
package app.ui;

public enum OperationType5 {
    ABORT;

    public static final OperationTypeCompanion Companion = new OperationTypeCompanion();
}
