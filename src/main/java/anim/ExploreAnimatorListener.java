/*
 * Dispatches animator end and start callbacks to one of five behaviours picked by stage, casting
 * holder, payload and extra per stage. Stage 0 tears down an explore cell's disappear overlay and
 * turns change animations back on in its RecyclerView's item animator. Stages 1 and 2 rebind an
 * avatar's follow state. Stage 3 caches tab-layout state on start and installs a layout-change
 * handler on end, and stage 4 attaches a frame to the holder view's parent and dismisses live
 * guides. Cancel is not overridden.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Iterator;

import app.ui.BaseItemAnimator2;
import app.ui.ExploreFeedItem;
import app.ui.ImageModelFrameLayout;
import app.ui.ItemAnimatorImpl;
import app.ui.LayoutChangeHandler7;
import app.ui.LiveGuidePresenter;
import app.ui.OneShot;
import app.ui.PopupLifecycleListener;
import app.ui.RelayoutHelper;
import app.StringBuilderUtils;
import app.ui.TabLayoutContainer;
import app.ui.TopTabLayout;
import app.ui.ViewUtils5;

public class ExploreAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the case in both switches; holder, payload and extra must match the casts of that
     * case.
     */
    public final int stage;
    public Object holder;
    public Object payload;
    public Object extra;

    public ExploreAnimatorListener(Object holder, Object payload, Object extra, int stage) {
        super();

        this.stage = stage;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Stage 0 end: logs the item id and the drawable's alpha, removes the drawable from the extra
     * ViewGroup's overlay, and nulls the cell's drawable and animator references so the cell no
     * longer holds the finished animation.
     */
    private void onDisappearAnimationEnd(Animator animator) {
        Aweme aweme;
        ExploreFeedItem ei;
        StringBuilder sb = StringBuilderUtils.newBuilder().append('[');
        ei = (ExploreFeedItem) ((ExploreFeedCell) holder).getItem();
        // A null item or aweme gives a null id, which StringBuilder appends as the text null.
        String aid = (ei == null || (aweme = ei.aweme) == null) ? null : aweme.getAid();
        StringBuilderUtils.logBuilder(sb.append(aid)
            .append("] disappearAnim.onAnimationEnd – alpha=")
            .append(((GradientDrawable) payload).getAlpha()));
        ((ViewGroup) extra).getOverlay().remove((GradientDrawable) payload);
        ((ExploreFeedCell) holder).disappearingDrawable = null;
        ((ExploreFeedCell) holder).disappearAnimator = null;

        // The flag is only restored when the cell's direct parent is a RecyclerView whose item
        // animator is an ItemAnimatorImpl; any other parent or animator leaves it as it was.
        ViewParent parent = ((ExploreFeedCell) holder).itemView.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            if (recyclerView != null) {
                BaseItemAnimator2 ia = recyclerView.getItemAnimator();
                if (ia instanceof ItemAnimatorImpl) {
                    ItemAnimatorImpl itemAnimator = (ItemAnimatorImpl) ia;
                    if (itemAnimator != null) {
                        itemAnimator.supportsChangeAnimations = true;
                    }
                }
            }
        }

        // The item is read again for the second log line, with the same null handling as the
        // first.
        StringBuilder sb2 = StringBuilderUtils.newBuilder().append('[');
        ei = (ExploreFeedItem) ((ExploreFeedCell) holder).getItem();
        String aid2 = null;
        if (ei != null) {
            Aweme aweme2 = ei.aweme;
            if (aweme2 != null) {
                aid2 = aweme2.getAid();
            }
        }
        StringBuilderUtils.logBuilder(sb2.append(aid2).append("] supportsChangeAnimations restored to true"));
    }

    /**
     * Stages 1 and 2 end, in this order: reset the avatar view model, bind the follow status in
     * extra to the aweme in payload, then post a OneShot wrapping 1 as the result.
     */
    private void onFollowAnimationEnd(Animator animator) {
        ((FeedAvatarDefaultAssem) holder).getViewModel().reset();
        ((FeedAvatarDefaultAssem) holder).bindFollow((Aweme) payload, (FollowStatus) extra);
        ((FeedAvatarDefaultAssem) holder).getViewModel().postResult(new OneShot<>(1));
    }

    private void onFollowAnimationEndRetry(Animator animator) {
        ((FeedAvatarDefaultAssem) holder).getViewModel().reset();
        ((FeedAvatarDefaultAssem) holder).bindFollow((Aweme) payload, (FollowStatus) extra);
        ((FeedAvatarDefaultAssem) holder).getViewModel().postResult(new OneShot<>(1));
    }

    /**
     * Stage 3 end removes the helper's stored layout listener before adding a new
     * LayoutChangeHandler7 built from the helper, tab layout, container and this animator, so the
     * old listener does not also fire.
     */
    private void onRelayoutAnimationEnd(Animator animator) {
        ((TopTabLayout) payload).removeOnLayoutChangeListener(((RelayoutHelper) holder).layoutChangeListener);
        ((TopTabLayout) payload).addOnLayoutChangeListener(new LayoutChangeHandler7((RelayoutHelper) holder,
                (TopTabLayout) payload,
                (TabLayoutContainer) extra,
                animator));
    }

    /**
     * Stage 4 end attaches the payload frame to the holder view's parent, calls onDismiss on every
     * guide listener in list order, and then records the show time with false.
     */
    private void onTipAnimationEnd(Animator animator) {
        ViewGroup parent = (ViewGroup) ((View) holder).getParent();
        ViewUtils5.attachTo((ImageModelFrameLayout) payload, parent);
        Iterator<PopupLifecycleListener> iterator = ((LiveGuidePresenter) extra).guides.iterator();
        while (iterator.hasNext()) {
            PopupLifecycleListener listener = iterator.next();

            listener.onDismiss();
        }
        ((LiveGuidePresenter) extra).recordShowTime(false);
    }

    /**
     * Stage 3 start stores computeState of the tab layout in cachedState before forwarding the
     * start to each listener in the helper's list, so the cache is already set when they run.
     */
    private void onRelayoutAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ((RelayoutHelper) holder).cachedState = ((RelayoutHelper) holder).computeState((TopTabLayout) payload);

        Iterator<AnimatorListenerAdapter> iterator = ((RelayoutHelper) holder).listeners.iterator();
        while (iterator.hasNext()) {
            AnimatorListenerAdapter listener = iterator.next();

            listener.onAnimationStart(animator);
        }
    }

    /**
     * Stages 0 to 4 have end handlers; any other value uses the adapter default.
     */
    @Override public final void onAnimationEnd(Animator animator) {
        switch (stage) {
            case 0: onDisappearAnimationEnd(animator);
                return;
            case 1: onFollowAnimationEnd(animator);
                return;
            case 2: onFollowAnimationEndRetry(animator);
                return;
            case 3: onRelayoutAnimationEnd(animator);
                return;
            case 4: onTipAnimationEnd(animator);
                return;
            default: super.onAnimationEnd(animator);
        }
    }

    @Override public final void onAnimationStart(Animator animator) {
        switch (stage) {
            case 3: onRelayoutAnimationStart(animator);
                return;
            default: super.onAnimationStart(animator);
        }
    }
}
