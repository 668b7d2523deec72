/*
 * Holds one privilege row: its key, the detail response data, display text and description, plus a
 * mutable dark-theme flag and an optional click action that PrivilegeItemClickListener runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public class PrivilegeItem2 {
    public final String key;
    public final GetSubPrivilegeDetailResponse.Data data;
    public final CharSequence text;
    public final String description;
    /**
     * Mutable after construction; ExclusivePrivilegeItem reads it to choose between the dark and
     * light icon.
     */
    public boolean dark;
    public Function0<Unit> onClickAction;

    public PrivilegeItem2() {
        // Always throws a NullPointerException, so every instance must come from the four-argument
        // constructor.
        throw null;
    }

    public PrivilegeItem2(String key, GetSubPrivilegeDetailResponse.Data data, CharSequence text, String description) {
        this.key = key;
        this.data = data;
        this.text = text;
        this.description = description;
        this.onClickAction = null;
    }
}
