/*
 * Marker implementation whose only state is a newly created PgcMemberPageCursor per instance.
 */
package app.ui;

public final class StateHolderOwner implements ExtraParamMarker {
    public final PgcMemberPageCursor stateHolder = new PgcMemberPageCursor();
}
