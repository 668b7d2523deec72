/*
 * An animator listener whose end reaction is chosen by `switching_field`. Type 0 hides a relation
 * button by setting the given Aweme's state to HIDDEN through the assem's view model. Type 1 runs
 * a Function0 and then resets a view's scale to 1. The constructor stores its second argument as
 * `target` and its first as `argument`, so callers pass (argument, target, type).
 */
package Y;

import app.ui.RelationBtnState;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnVMV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public class ALAdapterS10S0200000_12 extends AnimatorListenerAdapter {
    public final int switching_field;
    public Object target;
    public Object argument;

    public ALAdapterS10S0200000_12(Object obj, Object obj2, int i) {
        super();
        this.switching_field = i;
        this.target = obj2;
        this.argument = obj;
    }

    public static final void onAnimationEnd$0(ALAdapterS10S0200000_12 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        VideoRelationBtnVMV2 viewModel = ((VideoRelationBtnAssemV2) adapter.target).getRelationBtnVMV2();
        Aweme aweme = (Aweme) adapter.argument;
        // For this type, `argument` must be an Aweme and `target` a VideoRelationBtnAssemV2, or
        // the casts fail.
        viewModel.updateRelationState(aweme, RelationBtnState.HIDDEN);
    }

    public static final void onAnimationEnd$1(ALAdapterS10S0200000_12 adapter, Animator animator) {
        ((Function0) adapter.target).invoke();
        // The scale is restored only after the callback, so the callback still sees the view at
        // its animated scale.
        ViewUtils5.setScaleX((View) adapter.argument, 1.0f);
        ViewUtils5.setScaleY((View) adapter.argument, 1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        int stub = this.switching_field;
        // 0 and 1 each pick a handler. Any other value goes to the empty default.
        if(stub != 0) {
            if(stub != 1) {
                super.onAnimationEnd(animator);
            } else {
                onAnimationEnd$1(this, animator);
            }

            return;
        }

        onAnimationEnd$0(this, animator);
    }

    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

}
