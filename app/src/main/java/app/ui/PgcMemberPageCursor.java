/*
 * Paging state for the pgc member list; each field stays null until a fetch response sets it.
 */
package app.ui;

public final class PgcMemberPageCursor {
    public Long offset = null;
    public Boolean hasMore = null;
    public Long cursorValue = null;
}
