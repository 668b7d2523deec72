/*
 * Finishes a bulletin input animation once, whether the animator ends or is cancelled, using a
 * shared done flag. A cancel goes straight to the assem's finishAnimation. A normal end first runs
 * and clears the assem's pending end actions, then looks up the latest stored page; if that page
 * has a content view, finishing is deferred to a runnable posted on it, otherwise it happens at
 * once.
 */
package app.ui;

import Y.ARunnableS79S0200000_13;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.bulletin.animation.BulletinInputAnimationManagerAssem;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinAnimationListener extends AnimatorListenerAdapter {
    public final BooleanHolder doneFlag;
    public final BulletinInputAnimationManagerAssem assem;
    public final StateChange stateChange;

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android delivers onAnimationEnd after onAnimationCancel, so this flag stops that later
        // end from running the pending actions or finishing a second time.
        if (doneFlag.element) {
            return;
        }
        doneFlag.element = true;
        assem.finishAnimation(stateChange);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (doneFlag.element) {
            return;
        }
        doneFlag.element = true;
        for (Function0<Unit> action : this.assem.pendingEndActions) {
            action.invoke();
        }

        this.assem.pendingEndActions.clear();
        // Takes the last value in the map's iteration order; an empty map, or a reference whose
        // target is gone, yields no page and leads to finishing immediately.
        Reference reference = (Reference) CollectionUtils.lastOrNull(this.assem.pageRefs.values());
        Object pageObject;
        AnimPage page;
        if (reference == null) {
            pageObject = null;
        } else {
            pageObject = reference.get();
        }

        page = (AnimPage) pageObject;
        if (page != null) {
            View contentView = page.getContentView3();
            if (contentView != null) {
                // Finish once the content view has been laid out.
                HandlerHook.viewPost(contentView, new ARunnableS79S0200000_13(this.assem, this.stateChange, 33));
                return;
            }
        }

        this.assem.finishAnimation(this.stateChange);
    }

    public BulletinAnimationListener(final BooleanHolder doneFlag, final BulletinInputAnimationManagerAssem assem, final StateChange stateChange) {
        super();
        this.doneFlag = doneFlag;
        this.assem = assem;
        this.stateChange = stateChange;
    }
}
