/*
 * Builds a PageFinder for a context. With ColdLaunchGate off it uses the context directly. With it
 * on, it resolves the scene host and uses the host's activity or fragment. A null host, any other
 * host type, or any thrown error all fall back to the context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.btm.api.model.PageFinder;

import kotlin.Unit;

public final class PageFinderFactory {
    public static final PageFinder createPageFinder(Context context) {
        try {
            if (!ColdLaunchGate.isEnabled()) {
                return PageFinder.via(context);
            }
            ScenePageHost host = ActivityScopeResolver.resolveHost(context);
            Unit unit;
            if (host != null) {
                if (host instanceof ActivityContext2) {
                    return PageFinder.via(((ActivityContext2) host).activity);
                }
                if (host instanceof FragmentHost6) {
                    return PageFinder.via(((FragmentHost6) host).fragment);
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // The success branch here and the catch below both end at the context fallback after
            // the try.
            Result2.constructor_impl(unit);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return PageFinder.via(context);
    }
}
