/*
 * Applies one StateChange to every registered page through the animation manager assem, keeping
 * all working state in that object's collections. It first cancels running animations, clears
 * pending changes and completions, and calls each live page with PREPARE. For a change that enters
 * or leaves full screen it also measures each animated view's target height by briefly laying out
 * the target state, puts the views back at their start heights, requests height animations and
 * queues an end task. Pages then get PERFORM, and startAnimations runs last in both paths.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.inbox.bulletin.animation.BulletinInputAnimationManagerAssem;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BulletinLayoutInvoker extends Lambda implements Function1 {
    /**
     * Owner of every shared collection read and cleared here: pageRefs, pendingChanges,
     * completions, targetHeights, animTargets and restoreLayoutStates.
     */
    public final BulletinInputAnimationManagerAssem assem;

    public BulletinLayoutInvoker(BulletinInputAnimationManagerAssem assem) {
        // Arity 1: the single argument is the StateChange to apply.
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        boolean isPhase1;

        // Any argument that is not a StateChange fails here with ClassCastException before
        // anything is touched.
        StateChange change = (StateChange) arg;

        // Stops whatever is running before the collections below are cleared and rebuilt for this
        // change.
        this.assem.cancelAnimations();

        // True only when the page crosses the FULL_SCREEN boundary in either direction, e.g.
        // NORMAL->FULL_SCREEN or FULL_SCREEN->NORMAL; a panel-only change keeps the page state and
        // takes the simpler else path.
        isPhase1 = change.isEnteringFullScreen() || change.isExitingFullScreen();

        if (isPhase1) {
            // Cleared before PREPARE, so whatever pages register during PREPARE and PERFORM
            // belongs only to this change.
            this.assem.pendingChanges.clear();
            this.assem.completions.clear();

            // PREPARE
            Iterable iterable = this.assem.pageRefs.values();
            // Pages are held through References; one whose referent is gone returns null and is
            // skipped, so only live pages take part.
            Iterator iterator2 = iterable.iterator();
            while (iterator2.hasNext()) {
                Reference pageRef = (Reference) iterator2.next();
                AnimPage page = (AnimPage) pageRef.get();
                if (page != null) {
                    page.onStateChange(change, AnimPhase.PREPARE, this.assem);
                }
            }

            // Cleared before the search below; if no container is found, these stay empty and the
            // height animation loop further down does nothing.
            this.assem.targetHeights.clear();
            this.assem.animTargets.clear();
            this.assem.restoreLayoutStates.clear();

            // ======== 收集 target 并测量 ========

            // 取第一个 NORMAL 页面 animView 的父 LinearLayout，只处理一次
            Iterator iterator3 = ((Iterable) ((Map) this.assem.pageRefs).values()).iterator();
            // Finds the container to measure in: the parent of the first NORMAL-state anim view of
            // the first page that has one. Pages with no list, an empty list or a null view are
            // passed over, but the first view whose parent is not a LinearLayout ends the search,
            // and the unconditional break at the end means the body runs to completion at most
            // once.
            while (iterator3.hasNext()) {
                Reference pageRef = (Reference) iterator3.next();
                AnimPage page = (AnimPage) pageRef.get();
                if (page == null) {
                    continue;
                }
                // NORMAL is used whatever the change's target page, only to locate the shared
                // LinearLayout.
                List<AnimViewEntry> animViews = page.getAnimViews(BulletinPageState.NORMAL);
                if (animViews == null) {
                    continue;
                }

                AnimViewEntry fromEntry = (AnimViewEntry) ListUtils17.firstOrNull(animViews);
                if (fromEntry == null) {
                    continue;
                }

                View animView = fromEntry.view;
                if (animView == null) {
                    continue;
                }

                ViewParent parent = animView.getParent();
                LinearLayout linearLayout = parent instanceof LinearLayout ? (LinearLayout) parent : null;
                if (linearLayout == null) {
                    break;
                }

                // 收集 pageTo + panelTo 的 targets
                LinkedHashMap animViewTargets = new LinkedHashMap();
                // Both maps are keyed by View and keep insertion order; if two pages return the
                // same view, the later target wins but the view keeps its first position.
                LinkedHashMap transitionTargets = new LinkedHashMap();
                // Targets are gathered from every live page, not only from the page that supplied
                // the container.
                Iterator iterator4 = ((Iterable) ((Map) this.assem.pageRefs).values()).iterator();
                while (iterator4.hasNext()) {
                    Reference targetRef = (Reference) iterator4.next();
                    AnimPage targetPage = (AnimPage) targetRef.get();
                    if (targetPage != null) {
                        Iterator iterator5 = targetPage.getAnimViews(change.pageTo).iterator();
                        while (iterator5.hasNext()) {
                            AnimViewEntry viewEntry = (AnimViewEntry) iterator5.next();
                            animViewTargets.put(viewEntry.view, viewEntry.target);
                        }
                        Iterator iterator6 = targetPage.getTransitionViews(change.pageTo, change.panelTo).iterator();
                        while (iterator6.hasNext()) {
                            AnimViewEntry viewEntry = (AnimViewEntry) iterator6.next();
                            transitionTargets.put(viewEntry.view, viewEntry.target);
                        }
                    }
                }
                // With no anim views for the target page there is nothing to measure; the loop is
                // left with targetHeights empty, but PERFORM and startAnimations still run below.
                if (animViewTargets.isEmpty()) {
                    break;
                }

                // 记录 transitionViews 的目标状态
                this.assem.restoreLayoutStates.putAll(transitionTargets);

                // ======== 第一步：用 target 测量 ========
                StringBuilder sb1 = StringBuilderUtils.newBuilder();
                sb1.append("[LayoutAnim] Compute targets: page(");
                sb1.append(change.pageFrom);
                sb1.append("->");
                sb1.append(change.pageTo);
                sb1.append("), panel(");
                sb1.append(change.panelFrom);
                sb1.append("->");
                sb1.append(change.panelTo);
                sb1.append("), animViews=");
                sb1.append(animViewTargets.size());
                sb1.append(", transitionViews=");
                sb1.append(transitionTargets.size());
                BulletinUtils.log(StringBuilderUtils.build(sb1));

                // Start heights are read before any target is applied, so they hold the current
                // laid-out sizes the animation will begin from.
                Map startHeightsMap = getViewHeightsMap(animViewTargets.keySet());
                // The snapshot is taken before applyTransitionTargets changes these views, so it
                // can be used to roll them back after measuring.
                Map originalStatesMap = getOriginalStatesMap(transitionTargets.keySet());

                // 应用 target 的 weight/height，并设为可见
                for (Map.Entry entry : (Set<Map.Entry>) animViewTargets.entrySet()) {
                    // Each anim view gets its target weight and height and is forced VISIBLE, so
                    // the measure pass gives it a real height even if it is currently GONE or its
                    // target is GONE.
                    View view = (View) entry.getKey();
                    AnimTarget2 animTarget = (AnimTarget2) entry.getValue();

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    // Views whose params are not LinearLayout.LayoutParams keep their params
                    // unchanged but are still made visible.
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                        setLinearLayoutParameters(params, animTarget);
                        ViewUtils5.applyLayoutParams(view, params);
                    }

                    ViewUtils5.setViewVisibility(View.VISIBLE, view);
                }

                // Transition views are switched to their target state before measuring, so the
                // measured anim-view heights reflect the space those views will take.
                BulletinInputAnimationManagerAssem.applyTransitionTargets(transitionTargets);
                // The container's current width and height are passed as EXACTLY, so its size
                // stays fixed and only the split among its children changes; e.g. in a vertical
                // 1000 px layout whose other children take 300 px, a target of height 0 and weight
                // 1 measures to about 700 px, less any padding and margins.
                linearLayout.measure(
                        View.MeasureSpec.makeMeasureSpec(linearLayout.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(linearLayout.getHeight(), View.MeasureSpec.EXACTLY));

                // 记录 target height（GONE 的目标记为 0）
                for (Map.Entry entry : (Set<Map.Entry>) animViewTargets.entrySet()) {
                    View view = (View) entry.getKey();
                    AnimTarget2 animTarget = (AnimTarget2) entry.getValue();
                    int visibility = animTarget.visibility;
                    // A GONE target records 0 even though the view was measured as visible, e.g.
                    // measured 420 with target visibility GONE stores 0.
                    int targetHeight = (visibility == View.GONE) ? 0 : view.getMeasuredHeight();

                    // targetHeights drives the animation loop below; animTargets keeps the full
                    // target for the same view on the assem.
                    Object objPut = Integer.valueOf(targetHeight);
                    ((Map) this.assem.targetHeights).put(view, objPut);
                    ((Map) this.assem.animTargets).put(view, animTarget);

                    StringBuilder sb2 = StringBuilderUtils.newBuilder();
                    sb2.append("[LayoutAnim]   view=");
                    sb2.append(view.getId());
                    sb2.append(": start=");
                    sb2.append(startHeightsMap.get(view));
                    sb2.append(", measured=");
                    sb2.append(view.getMeasuredHeight());
                    sb2.append(", target=");
                    sb2.append(targetHeight);
                    sb2.append(", targetVis=");
                    sb2.append(visibility);
                    BulletinUtils.log(StringBuilderUtils.build(sb2));
                }

                // ======== 第二步：测量完成后恢复 transitionViews 的 originalState ========
                if (!change.isEnteringFullScreen()) {
                    // In this branch a change that is not entering full screen is exiting it, so
                    // only on exit are transition views rolled back to the snapshot; on entering
                    // they keep the target state applied before measuring.
                    for (Map.Entry entry : (Set<Map.Entry>) transitionTargets.entrySet()) {
                        View view = (View) entry.getKey();

                        // The snapshot map was built from this same key set, so a view is found
                        // here unless its params or state were not snapshotted.
                        ViewOriginalState original = (ViewOriginalState) originalStatesMap.get(view);
                        if (original != null) {
                            // 恢复 layoutParams
                            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                            // With null params only the parameter fields are skipped; min height,
                            // padding and visibility below are still restored.
                            if (layoutParams2 != null) {
                                // height
                                layoutParams2.height = original.height;
                                // weight（仅 LinearLayout.LayoutParams）
                                if (layoutParams2 instanceof LinearLayout.LayoutParams) {
                                    ((LinearLayout.LayoutParams) layoutParams2).weight = original.weight;
                                }
                                // margins（仅 MarginLayoutParams）
                                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                                    marginLayoutParams.topMargin = original.topMargin;
                                    marginLayoutParams.setMarginStart(original.startMargin);
                                    marginLayoutParams.setMarginEnd(original.endMargin);
                                    marginLayoutParams.bottomMargin = original.bottomMargin;
                                }
                                // The mutated params are passed back through applyLayoutParams,
                                // the same call used when applying targets.
                                ViewUtils5.applyLayoutParams(view, layoutParams2);
                            }

                            // maxHeight（仅 TextView）
                            if (view instanceof TextView) {
                                TextView textView = (TextView) view;
                                // The Integer.MAX_VALUE stored for non-TextViews in the snapshot
                                // is never applied, since this branch is taken only for TextViews.
                                textView.setMaxHeight(original.maxHeight);
                            }
                            // minHeight
                            view.setMinimumHeight(original.minHeight);
                            // padding（使用 Relative）
                            view.setPaddingRelative(
                                original.paddingStart,
                                original.paddingTop,
                                original.paddingEnd,
                                original.paddingBottom
                            );
                            // visibility
                            ViewUtils5.setViewVisibility(original.visibility, view);
                        }
                    }
                }
                // 动效动画起始状态：intermediate（重置 weight）+ 前一个状态的 height
                for (Map.Entry entry : (Set<Map.Entry>) animViewTargets.entrySet()) {
                    // Each anim view goes back to a fixed start height with weight 0, so the
                    // animation begins from the pre-change size and the pixel height alone sets
                    // the size instead of the weight share used while measuring.
                    View view = (View) entry.getKey();
                    Integer startHeight = (Integer) startHeightsMap.get(view);
                    // A missing start height counts as 0, which sends the view into the zero-start
                    // check below.
                    int startHeightInt = (startHeight != null) ? startHeight.intValue() : 0;

                    ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                    if (layoutParams3 instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams3;
                        resetLinearLayoutParameters(params, startHeightInt);
                        ViewUtils5.applyLayoutParams(view, params);
                    }

                    if (startHeightInt <= 0) {
                        Integer targetHeight = (Integer) ((Map) this.assem.targetHeights).get(view);
                        if (targetHeight == null || targetHeight.intValue() <= 0) {
                            // 起始和目标高度都为 0 时不设为可见
                            continue;
                        }
                    }
                    ViewUtils5.setViewVisibility(View.VISIBLE, view);
                }

                // Only one container is handled per change; the loop exists only to find it.
                break;
            }

            // 对每个记录了目标高度的 View 执行高度动画
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.assem.targetHeights).entrySet()) {
                // Every view with a recorded target is animated from its current laid-out height;
                // the skip flag is only logged, and animateHeight is called even when current
                // equals target.
                View view = (View) entry.getKey();
                int targetHeight = ((Number) entry.getValue()).intValue();
                int currentHeight = view.getHeight();

                StringBuilder sb4 = StringBuilderUtils.newBuilder();
                sb4.append("[LayoutAnim] animateHeight: viewId=");
                sb4.append(view.getId());
                sb4.append(", currentHeight=");
                sb4.append(currentHeight);
                sb4.append(", targetHeight=");
                sb4.append(targetHeight);
                sb4.append(", skip=");
                sb4.append(currentHeight == targetHeight);
                BulletinUtils.log(StringBuilderUtils.build(sb4));

                this.assem.animateHeight(view, targetHeight, 250L, false);
            }

            // PERFORM
            Iterable iterable2 = this.assem.pageRefs.values();
            // PERFORM comes after the height animations are requested; the log that follows shows
            // how many pending and immediate changes pages registered on the assem.
            Iterator iterator7 = iterable2.iterator();
            while (iterator7.hasNext()) {
                Reference pageRef = (Reference) iterator7.next();
                AnimPage page = (AnimPage) pageRef.get();
                if (page != null) {
                    page.onStateChange(change, AnimPhase.PERFORM, this.assem);
                }
            }

            StringBuilder sb3 = StringBuilderUtils.newBuilder();
            sb3.append("[LayoutAnim] AnimatorSet: pendingCount=");
            sb3.append(this.assem.pendingChanges.size());
            sb3.append(", immediateCount=");
            sb3.append(this.assem.immediateChanges.size());
            sb3.append(", change=");
            sb3.append(change);
            BulletinUtils.log(StringBuilderUtils.build(sb3));

            List<Function0<Unit>> list = this.assem.completions;
            // The end task is added last, after anything pages added to completions during PREPARE
            // and PERFORM.
            BulletinAnimationEndTask task = new BulletinAnimationEndTask(this.assem, change);
            list.add(task);

            // startAnimations is the last step for a full-screen change, after all targets,
            // animations and completions are in place.
            this.assem.startAnimations(change);
        } else {
            // A non-full-screen change does no measuring and no height animation, and no end task
            // is added here; completions holds only what pages register.
            this.assem.pendingChanges.clear();
            this.assem.completions.clear();

            // PREPARE
            Iterator iterator8 = this.assem.pageRefs.values().iterator();
            while (iterator8.hasNext()) {
                Reference pageRef = (Reference) iterator8.next();
                AnimPage page = (AnimPage) pageRef.get();
                if (page != null) {
                    page.onStateChange(change, AnimPhase.PREPARE, this.assem);
                }
            }

            // PERFORM
            Iterator iterator9 = this.assem.pageRefs.values().iterator();
            while (iterator9.hasNext()) {
                Reference pageRef = (Reference) iterator9.next();
                AnimPage page = (AnimPage) pageRef.get();
                if (page != null) {
                    page.onStateChange(change, AnimPhase.PERFORM, this.assem);
                }
            }

            // Started only after every live page has had both PREPARE and PERFORM.
            this.assem.startAnimations(change);
        }
        // Function1 has to return a value; Unit marks that the result carries nothing.
        return Unit.INSTANCE;
    }

    // 记录每个 View 的当前高度
    private Map getViewHeightsMap(Set<View> keys) {
        // The map is sized from the key count with a floor of 16, so small sets such as three
        // views still get capacity 16.
        int capacity = MapsKt.mapCapacity(CollectionUtils2.sizeOrDefault(keys, 10));
        LinkedHashMap viewHeights = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (View view : keys) {
            // getHeight is the last laid-out height, so a view not yet laid out records 0.
            viewHeights.put(view, Integer.valueOf(view.getHeight()));
        }
        return viewHeights;
    }

    // 记录每个 View 的原始布局状态
    private Map getOriginalStatesMap(Set<View> keys) {
        // Sized the same way as getViewHeightsMap, never below 16.
        int capacity = MapsKt.mapCapacity(CollectionUtils2.sizeOrDefault(keys, 10));
        LinkedHashMap originalStates = new LinkedHashMap(capacity >= 16 ? capacity : 16);

        for (View view : keys) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }

            // Views with null params get a stored height of 0.
            int originalHeight = layoutParams != null ? layoutParams.height : 0;
            int visibility = view.getVisibility();
            float weight = (layoutParams instanceof LinearLayout.LayoutParams) ? ((LinearLayout.LayoutParams) layoutParams).weight : 0.0f;
            // Non-TextViews get Integer.MAX_VALUE because they have no max height to read.
            int maxHeight = (view instanceof TextView) ? ((TextView) view).getMaxHeight() : Integer.MAX_VALUE;

            int t, s, e, b;

            // Margins are read only from MarginLayoutParams; any other params type stores all four
            // as 0.
            if (marginLayoutParams != null) {
                t = marginLayoutParams.topMargin;
                s = marginLayoutParams.getMarginStart();
                e = marginLayoutParams.getMarginEnd();
                b = marginLayoutParams.bottomMargin;
            } else {
                t = 0;
                s = 0;
                e = 0;
                b = 0;
            }

            int minHeight = view.getMinimumHeight();
            int paddingTop = view.getPaddingTop();
            // Start and end padding are relative values, matching the setPaddingRelative call that
            // restores them.
            int paddingStart = view.getPaddingStart();
            int paddingEnd = view.getPaddingEnd();
            int paddingBottom = view.getPaddingBottom();

            originalStates.put(view, new ViewOriginalState(
                originalHeight,
                visibility,
                weight,
                maxHeight,
                t,
                s,
                e,
                b,
                minHeight,
                paddingTop,
                paddingStart,
                paddingEnd,
                paddingBottom
            ));
        }
        return originalStates;
    }

    // 应用目标 weight 和 height
    private void setLinearLayoutParameters(LinearLayout.LayoutParams lp, AnimTarget2 animTarget) {
        // Both weight and height come from the target, so the measure pass lays the view out
        // exactly as the target state would.
        lp.weight = animTarget.weight;
        lp.height = animTarget.height;
    }

    // weight 归零，height 设为起始高度
    private void resetLinearLayoutParameters(LinearLayout.LayoutParams lp, int startHeightInt) {
        // Weight 0 keeps the LinearLayout from handing the view extra space, so startHeightInt
        // alone decides its size.
        lp.weight = 0.0f;
        lp.height = startHeightInt;
    }
}
