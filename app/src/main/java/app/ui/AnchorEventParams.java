/*
 * Immutable holder that bundles the inputs of one anchor event: the aweme, the host activity and
 * fragment, a source name, JSON log params, a visibility flag, a key list and an untyped extra
 * value.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import org.json.JSONObject;

public final class AnchorEventParams {
    public final Aweme aweme;
    public final Activity activity;
    public final String source;
    public final JSONObject logParams;
    public final boolean isVisible;
    public final Fragment fragment;
    public final List<String> keys;
    public final Object extra;

    /**
     * Assigns every argument as given, with no null checks and no copying, so the caller's
     * JSONObject and list stay shared with this instance.
     */
    public AnchorEventParams(
            Aweme aweme,
            Activity activity,
            String source,
            JSONObject logParams,
            boolean isVisible,
            Fragment fragment,
            List<String> keys,
            Object extra
    ) {
        this.aweme = aweme;
        this.activity = activity;
        this.source = source;
        this.logParams = logParams;
        this.isVisible = isVisible;
        this.fragment = fragment;
        this.keys = keys;
        this.extra = extra;
    }
}
