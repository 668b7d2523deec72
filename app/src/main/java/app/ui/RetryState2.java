/*
 * Shared singleton DefaultSheetState subtype with no added members, accessed via INSTANCE.
 */
package app.ui;

public final class RetryState2 extends DefaultSheetState {
    public static final RetryState2 INSTANCE = new RetryState2();
}
