/*
 * Stateless DefaultSheetState subtype offered as one shared INSTANCE.
 */
package app.ui;

public final class DefaultEventState2 extends DefaultSheetState {
    public static final DefaultEventState2 INSTANCE = new DefaultEventState2();
}
