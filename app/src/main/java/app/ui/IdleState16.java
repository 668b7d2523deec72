/*
 * Shared singleton DefaultSheetState subtype, reached through INSTANCE, adding no members.
 */
package app.ui;

public final class IdleState16 extends DefaultSheetState {
    public static final IdleState16 INSTANCE = new IdleState16();
}
