package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * The view property changes that the feed's risk tracking watches, each with its name. Each type
 * keeps its callback on a view under its own tag key; V_ALL's key holds a callback for every type.
 */
public enum ViewEventType {
    UNKNOW("unknown", R.id.view_event_unknown),
    V_ALL("all", R.id.view_event_all),
    V_VISIBLITY("visibility", R.id.view_event_visibility),
    V_ALPHA("alpha", R.id.view_event_alpha),
    V_ANIMATE("animate", R.id.view_event_animate);

    /** The name that event keys and logs use for the type. */
    public final String id;
    public final int tagKey;

    ViewEventType(String id, int tagKey) {
        this.id = id;
        this.tagKey = tagKey;
    }
}
