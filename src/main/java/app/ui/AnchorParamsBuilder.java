/*
 * Mutable holder for anchor cover-monitor parameters; build turns the current values into an
 * AnchorEvent that keeps a reference to this builder, so a callback assigned after build is still
 * used.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AnchorParamsBuilder {
    public Aweme aweme;
    public Function1<? super JSONObject, Unit> callback;
    public Integer rank;
    public String searchId = "";
    public final int viewType;
    public final String labelText;
    public final String desc;
    public int position;

    public AnchorParamsBuilder() {

        // viewType, labelText and desc are fixed here at 1 and empty strings, so every built event
        // gets those values.
        this.viewType = 1;
        this.labelText = "";
        this.desc = "";
    }

    public final AnchorEvent build() {
        AnchorEvent anchorEvent = new AnchorEvent(this, this.position, this.aweme, this.rank, this.searchId, this.viewType);
        anchorEvent.callerId = this.labelText;
        anchorEvent.extra = this.desc;
        return anchorEvent;
    }
}
