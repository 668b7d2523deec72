/*
 * Holds one privilege row: its key, the detail response data, display text and description, plus a
 * mutable dark-theme flag and an optional click action that PgcPrivilegeItemClickListener runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public class PgcPrivilegeItem {
    public final String key;
    public final PGCGetSubPrivilegeDetailResponse.Data data;
    public final CharSequence text;
    public final String description;
    /**
     * Mutable after construction; PgcExclusivePrivilegeItem reads it to choose between the dark
     * and light icon.
     */
    public boolean dark;
    public Function0<Unit> onClickAction;

    public PgcPrivilegeItem() {
        // Always throws a NullPointerException, so every instance must come from the four-argument
        // constructor.
        throw null;
    }

    public PgcPrivilegeItem(String key, PGCGetSubPrivilegeDetailResponse.Data data, CharSequence text, String description) {
        this.key = key;
        this.data = data;
        this.text = text;
        this.description = description;
        // Starts with no action, so a click on the row does nothing until one is assigned.
        this.onClickAction = null;
    }
}
