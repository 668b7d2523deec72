/*
 * Captures the arguments for one adaptation pass and, when called, forwards them unchanged to
 * FeatureFlags136.applyAdaptation inside a trace section, returning null.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

public final class AdaptationTask implements Callable {
    public final ViewGroup parent;
    public final View view;
    public final View secondView;
    public final boolean animated;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Activity activity;
    public final AdaptationCallback callback;

    /**
     * Storage is positional despite the names: color1, color2, color3 and uiName become animated,
     * flagA, flagB and flagC, and the narrower layout, activity and handler types are kept as
     * their supertypes.
     */
    public AdaptationTask(AdaptationRootLayout parent, View row1, View row2, boolean color1, boolean color2, boolean color3, boolean uiName, BaseHostActivity activity, AdaptationHandler handler) {
        this.parent = parent;
        this.view = row1;
        secondView = row2;
        this.animated = color1;
        this.flagA = color2;
        this.flagB = color3;
        this.flagC = uiName;
        this.activity = activity;
        callback = handler;
    }

    @Override
    public final Object call() {
        ViewGroup group = parent;
        View view = this.view;
        View view2 = secondView;
        boolean animated = this.animated;
        boolean flagA = this.flagA;
        boolean flagB = this.flagB;
        boolean flagC = this.flagC;
        Activity activity = this.activity;
        AdaptationCallback callback = this.callback;
        TraceSection.begin("AdaptationManager@dcfd.doAdaptation$1L");
        // Always passes the shared FeatureFlags136.defaultConfig and a fixed false as the last
        // argument.
        FeatureFlags136.applyAdaptation(group, view, view2, animated, flagA, flagB, flagC, activity, FeatureFlags136.defaultConfig, callback, false);
        TraceSection.end("AdaptationManager@dcfd.doAdaptation$1L");
        return null;
    }
}
