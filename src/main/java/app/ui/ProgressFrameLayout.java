/*
 * An abstract frame layout that holds progress, duration and a finished flag behind plain
 * accessors, and supplies default AnchorPanel answers: no anchor showing, a null mob
 * configuration, an empty content map and a fixed event string. sendEvent answers true only for
 * ClickableProgressFrame instances.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.json.JSONException;

public abstract class ProgressFrameLayout extends FrameLayout implements AnchorPanel {
    public float progress;
    public double mDuration;
    public boolean hasFinished;

    public final boolean getMHasFinished() {
        return this.hasFinished;
    }

    public final void setMHasFinished(boolean z) {
        this.hasFinished = z;
    }

    public final float getMProgress() {
        return this.progress;
    }

    public final void setMProgress(float f) {
        this.progress = f;
    }

    public final double getMDuration() {
        return this.mDuration;
    }

    public final void setMDuration(double d) {
        this.mDuration = d;
    }

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    public boolean isAnchorShowing() {
        return false;
    }

    /**
     * Returns the same constant whatever the params, including null.
     */
    public String buildEventJson(EventParams eventParams) {
        return "click_list";
    }

    public boolean sendEvent(EventParams eventParams) throws JSONException {
        // Sends nothing itself; the result depends only on this object's runtime type.
        return this instanceof ClickableProgressFrame;
    }

    public void setAnchorIndex(int i) {
    }

    /**
     * Only sets the flag; setMHasFinished(false) is the one way back.
     */
    public void markFinished() {
        this.hasFinished = true;
    }

    @Override
    public AnchorMobConfig getAnchorMobConfiguration() {
        return null;
    }

    public HashMap<String, String> getShowContentInfo() {
        // A new map each call, so a caller's changes do not affect later calls.
        return new HashMap<>();
    }

    /**
     * Has the same effect as setMDuration.
     */
    public void applyDuration(double d) {
        this.mDuration = d;
    }
}
