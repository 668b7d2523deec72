/*
 * Carries a single MemberPageCursor, created with the holder and never reassigned.
 */
package app.ui;

public final class StateHolder11 implements ExtraParamMarker {
   public final MemberPageCursor cache = new MemberPageCursor();
}
