/*
 * Runs cleanup when an animation ends, and the type picks the work. Type 0 treats first as a view
 * and second as a MixFloatingLayerAssem. Type 1 treats first as a SearchCardScrollController and
 * second as a no-argument Kotlin callback. Each handler casts its fields without checks, so the
 * objects passed in must match the type or the cast throws ClassCastException.
 */
package Y;

import app.ui.SearchCardScrollController;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;

import kotlin.jvm.functions.Function0;

public class ALAdapterS7S0200000_9 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;
    public Object first;
    public Object second;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    public ALAdapterS7S0200000_9(Object obj, Object obj2, int i) {
        super();
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onAnimationEnd$0(ALAdapterS7S0200000_9 aLAdapterS7S0200000_9, Animator animator) {
        // A null or non-ViewGroup parent skips only the detach step, not the alpha reset below.
        ViewParent parent = ((View) aLAdapterS7S0200000_9.first).getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                // The parent is detached and hidden only while dataChannel is true; when it is
                // false the parent stays attached and visible.
                if (((MixFloatingLayerAssem) aLAdapterS7S0200000_9.second).dataChannel) {
                    ViewUtils5.detachFromParent(viewGroup);
                    ViewUtils5.setVisibility(8, viewGroup);
                }
            }
        }
        // second is read again here, so the panel fades to alpha 0 even when the parent branch
        // above was skipped.
        MixFloatingLayerAssem assem = (MixFloatingLayerAssem) aLAdapterS7S0200000_9.second;
        if (assem.dataChannel) {
            ViewUtils5.setAlpha(assem.getPanelView(), 0.0f);
        }
    }

    /**
     * Progress is reset to 0 before the callback runs, so anything the callback does happens after
     * the reset.
     */
    public static final void onAnimationEnd$1(ALAdapterS7S0200000_9 aLAdapterS7S0200000_9, Animator animator) {
        ((SearchCardScrollController) aLAdapterS7S0200000_9.first).notifyProgress(0.0f);
        Function0 callback = (Function0) aLAdapterS7S0200000_9.second;
        callback.invoke();
    }
}
