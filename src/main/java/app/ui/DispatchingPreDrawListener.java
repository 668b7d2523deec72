/*
 * Records a splash timing mark at the first pre-draw and then unregisters itself, with type
 * choosing which mark is written and where the objects sit. Type 0 holds the splash service in
 * primary and only a weak reference to the view in secondary, so it keeps no strong reference to
 * the view. Type 1 holds the view in primary and the service in secondary.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService;

import java.lang.ref.WeakReference;

/**
 * Pre-draw listener that records a splash timestamp once and then unregisters itself.
 */
public class DispatchingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public Object primary;

    public Object secondary;



    public DispatchingPreDrawListener(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }


    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:{
                return DispatchingPreDrawListener.onPreDraw$0(((DispatchingPreDrawListener)this));
            }
            case 1:{
                return DispatchingPreDrawListener.onPreDraw$1(((DispatchingPreDrawListener)this));
            }
            default:{
                // An unknown type returns false, which cancels the current drawing pass.
                return false;
            }
        }
    }

    public static final boolean onPreDraw$0(DispatchingPreDrawListener this$0) {
        ((ISplashAdService)this$0.primary).recordTimestamp(AdStatsKeys.FIRST_PRE_DRAW, System.currentTimeMillis());
        // If the view has been collected the mark is still recorded, but the listener cannot be
        // removed here and will fire again.
        View view = (View)((WeakReference)this$0.secondary).get();
        if(view != null) {
            ViewUtils2.removeOnPreDrawListener(view.getViewTreeObserver(), this$0);
        }
        // Returning true lets the frame draw.
        return true;
    }

    public static final boolean onPreDraw$1(DispatchingPreDrawListener this$0) {
        // Removal happens before recording here, the reverse order of type 0, using the view held
        // strongly in primary.
        ViewUtils2.removeOnPreDrawListener(((View)this$0.primary).getViewTreeObserver(), this$0);
        ((ISplashAdService)this$0.secondary).recordTimestamp(AdStatsKeys.VIEW_PRE_DRAW, System.currentTimeMillis());
        return true;
    }
}
