/*
 * Defers one call to the second adaptation path: the constructor stores fifteen arguments, among
 * them display metrics, an extra flag and four int codes, and call passes them in the same order
 * to FeatureFlags136.applyAdaptationV2 between matching trace begin and end calls, returning null.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

public final class AdaptationV2Task implements Callable {
    public final ViewGroup parent;
    public final View view;
    public final View secondView;
    public final boolean animated;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Activity activity;
    public final AdaptationCallback callback;
    public final DisplayMetrics metrics;
    public final boolean flagE;
    public final int widthCode;
    public final int heightCode;
    public final int densityCode;
    public final int modeCode;

    /**
     * Mapping is positional: need becomes parent, need2 metrics, flag flagE, and size, size2,
     * weight, weight2 become widthCode, heightCode, densityCode and modeCode.
     */
    public AdaptationV2Task(ViewGroup need, View row1, View row2, boolean color1, boolean color2, boolean color3, boolean uiName, Activity activity, AdaptationCallback handler, DisplayMetrics need2, boolean flag, int size, int size2, int weight, int weight2) {
        parent = need;
        this.view = row1;
        secondView = row2;
        this.animated = color1;
        this.flagA = color2;
        this.flagB = color3;
        this.flagC = uiName;
        this.activity = activity;
        callback = handler;
        this.metrics = need2;
        this.flagE = flag;
        widthCode = size;
        heightCode = size2;
        densityCode = weight;
        modeCode = weight2;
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
        DisplayMetrics metrics = this.metrics;
        boolean flagE = this.flagE;
        // The four int codes reach applyAdaptationV2 under the local names sizeW, sizeH,
        // densityDpi and sw, in stored order.
        int sizeW = this.widthCode;
        int sizeH = this.heightCode;
        int densityDpi = this.densityCode;
        int sw = this.modeCode;
        TraceSection.begin("AdaptationManager@dcfd.doAdaptationV2$1L");
        // Unlike applyAdaptation, this path takes no shared default config and no trailing
        // boolean.
        FeatureFlags136.applyAdaptationV2(group, view, view2, animated, flagA, flagB, flagC, activity, callback, metrics, flagE, sizeW, sizeH, densityDpi, sw);
        TraceSection.end("AdaptationManager@dcfd.doAdaptationV2$1L");
        return null;
    }
}
