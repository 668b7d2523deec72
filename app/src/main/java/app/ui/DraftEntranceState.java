/*
 * Mutable holder for draft entrance inputs, plus the insert index and action code that
 * DraftEntranceInterceptor writes back.
 */
package app.ui;

public final class DraftEntranceState {
    public int actionType;
    public boolean enabled;
    public int insertIndex = -1;
    public int draftCount = 0;
    public Object titlePart = null;
    public String subtitlePart = null;
}
