/*
 * Routes Animator callbacks for search-box and moments-page components, chosen by an integer tag
 * set at construction, with the untyped target cast per tag. Some tags chain further work. Tag 2
 * starts another AnimatorSet when this one ends. Tag 8 starts the component's pending set on end,
 * and on cancel it clears that set after resetting the image translation. Tag 1 detaches itself
 * and, on end, launches a coroutine tied to the host's lifecycle. Tags with no case in a callback
 * use the adapter default.
 */
package anim;

import app.ui.AnimationEndTask;
import app.ui.AnimationJobHost;
import app.ui.CoroutineLauncher;
import app.ui.DispatcherProvider;
import app.ui.DispatcherRegistry;
import app.ui.LaunchedJob;
import app.ui.MainDispatcherHolder;
import app.ui.SearchBoxSlotState;
import app.ui.ViewStateUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem;
import com.ss.android.ugc.aweme.search.ui.searchbox.FeedSearchBoxContainerAssem;

import java.lang.ref.Reference;

public class SearchBoxAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs
    public final int tag;
    /**
     * Cast per tag without checks; tags 0 and 4 tolerate a null target because their case tests
     * for it.
     */
    public Object target;

    public SearchBoxAnimatorListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.tag) {
            // On cancel, tag 1 only detaches itself and launches nothing.
            case 1:
                animation.removeListener(this);
                break;
            // Tag 8 returns the moment image to zero translation on X, Y and Z and drops
            // pendingAnimatorSet; because end follows cancel, the end case then finds null and
            // starts nothing.
            case 8:
                MyMomentsMainElementsAssem momentsAssem = (MyMomentsMainElementsAssem) this.target;
                SmartImageView imageView = momentsAssem.momentImageView;
                if (imageView != null) {
                    ViewUtils5.applyTranslationX(imageView, 0.0f);
                    ViewUtils5.applyTranslationY(imageView, 0.0f);
                    imageView.setTranslationZ(0.0f);
                }
                momentsAssem.pendingAnimatorSet = null;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.tag) {
            case 0:
                // Tags 0 and 4 pass a non-null text view to ViewUtils5.setViewVisibility with 0; a
                // null target is skipped, but super still runs.
                TextView textView = (TextView) this.target;
                if (textView != null) {
                    ViewUtils5.setViewVisibility(textView, 0);
                }
                super.onAnimationStart(animation);
                break;
            case 4:
                TextView textView2 = (TextView) this.target;
                if (textView2 != null) {
                    ViewUtils5.setViewVisibility(textView2, 0);
                }
                super.onAnimationStart(animation);
                break;
            // Tag 6 calls this class's own onAnimationEnd, which has no tag 6 case and so runs
            // only the adapter's default end handling, then sets the content view's alpha to 0 at
            // the start of the animation.
            case 6:
                onAnimationEnd(animation);
                ViewUtils5.applyAlpha(((FeedSearchBoxContainerAssem) this.target).getContentView(), 0.0f);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.tag) {
            // Tag 1 removes itself first so this animator does not call back here again, then
            // launches AnimationEndTask on the main dispatcher in the coroutine scope of the
            // lifecycle held by host.lifecycleRef.
            case 1:
                animation.removeListener(this);
                AnimationJobHost host = (AnimationJobHost) this.target;
                Reference reference = host.lifecycleRef;
                LaunchedJob job = null;
                if (reference != null) {
                    Lifecycle lifecycle = (Lifecycle) reference.get();
                    if (lifecycle != null) {
                        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
                        if (scope != null) {
                            DispatcherProvider provider = DispatcherRegistry.provider;
                            job = CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, new AnimationEndTask(host, null), 2);
                        }
                    }
                }
                // If the reference is null, already cleared, or yields no scope, job stays null,
                // and storing it overwrites any previous pendingJob with null.
                host.pendingJob = job;
                break;
            // Tag 2 has no cancel case, and end follows cancel, so even a cancelled animation
            // still starts the chained target set.
            case 2:
                ((AnimatorSet) this.target).start();
                break;
            // Tag 3 resets the slot's content view through ViewStateUtils and marks the slot state
            // inactive when one exists.
            case 3:
                super.onAnimationEnd(animation);
                ViewStateUtils.reset(((SearchBoxSlotAssem) this.target).getContentView());
                SearchBoxSlotState slotState = ((SearchBoxSlotAssem) this.target).getSlotState();
                if (slotState != null) {
                    slotState.setActive(false);
                }
                break;
            // Tags 5 and 7 pass a view to ViewUtils5.setGone once the animation ends: the
            // container's search box for tag 5, and the target itself for tag 7.
            case 5:
                super.onAnimationEnd(animation);
                ViewUtils5.setGone(8, ((FeedSearchBoxContainerAssem) this.target).getSearchBoxView());
                break;
            case 7:
                super.onAnimationEnd(animation);
                ViewUtils5.setGone(8, (View) this.target);
                break;
            // Starts the set queued on the moments component; after a cancel this field has
            // already been cleared, so nothing starts.
            case 8:
                AnimatorSet animatorSet = ((MyMomentsMainElementsAssem) this.target).pendingAnimatorSet;
                if (animatorSet != null) {
                    animatorSet.start();
                }
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
