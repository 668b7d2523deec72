/*
 * Carries notice event values in final fields that the constructor sets once, so each payload
 * stays fixed after it is built.
 */
package app.ui;

import java.util.HashMap;

public final class EventPayload14 {

    public final String createdSource;
    public final String extra;
    public final String url;
    public final String icon;
    /**
     * This field holds the caller's map reference, so later changes to that map show through this
     * field.
     */
    public final HashMap<String, Object> battleId;

    public EventPayload14(String nid, String notice, String createdSource,
                          String extra, String url, String icon,
                          HashMap<String, Object> battleId) {
        this.createdSource = createdSource;
        this.extra = extra;
        this.url = url;
        this.icon = icon;
        this.battleId = battleId;
    }
}
