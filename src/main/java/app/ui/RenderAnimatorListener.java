/*
 * Ties one mural render pass to an Animator. When the animation starts, it shows entering
 * components, resets their alpha and updates their visibility, and hides the exiting ones. When
 * the animation ends or is canceled, it hands all component lists back to
 * MuralProductRender.renderComponentsAfterAll to finish the pass. The render, container, callback
 * and lists are fixed at construction and reused in that final call. The extra listeners are
 * notified after this class's own work for start, end and cancel.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.render.MuralProductRender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RenderAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Passed through to renderComponentsAfterAll and never invoked directly here.
     */
    public final RenderEndCallback callback;
    public final MuralInnerView<?, ?> container;
    /**
     * Components leaving the view; those marked skipAnimation are not hidden when the animation
     * starts.
     */
    public final List<ComponentRenderInfo> exitComponents;
    /**
     * The new render's component list; whether an entering component is in it becomes the first
     * argument of updateVisibility.
     */
    public final List<AbsMuralComponent<?, ?, ?, ?>> components;
    /**
     * Components entering the view; every one of them is made visible at start, whether it
     * animates or not.
     */
    public final List<ComponentRenderInfo> startComponents;
    public final MuralVO muralVo;
    public final List<Animator.AnimatorListener> listeners;
    public final MuralProductRender render;
    /**
     * Only logged at start and passed on at the end; no view changes are made for it here.
     */
    public final List<ComponentRenderInfo> updateComponents;
    
    public RenderAnimatorListener(MuralProductRender render, MuralVO muralVo, List<AbsMuralComponent<?, ?, ?, ?>> components, List<ComponentRenderInfo> startComponents, List<ComponentRenderInfo> exitComponents, List<ComponentRenderInfo> updateComponents, List<Animator.AnimatorListener> listeners, MuralInnerView<?, ?> container, RenderEndCallback callback) {
        this.render = render;
        this.muralVo = muralVo;
        this.components = components;
        this.startComponents = startComponents;
        this.exitComponents = exitComponents;
        this.updateComponents = updateComponents;
        this.listeners = listeners;
        this.container = container;
        this.callback = callback;
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        // A canceled Animator also reports onAnimationEnd afterwards, so renderComponentsAfterAll
        // runs for both callbacks and must cope with being called a second time.
        super.onAnimationCancel(animator);
        this.render.renderComponentsAfterAll(this.container, this.muralVo, this.components, this.startComponents, this.exitComponents, this.updateComponents, this.callback);
        for (final Animator.AnimatorListener animatorListener : listeners) {
            animatorListener.onAnimationCancel(animator);
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        this.render.renderComponentsAfterAll(this.container, this.muralVo, this.components, this.startComponents, this.exitComponents, this.updateComponents, this.callback);
        for (final Animator.AnimatorListener animatorListener : listeners) {
            animatorListener.onAnimationEnd(animator);
        }
    }
    
    /**
     * Overrides the two-argument start callback, but the listeners receive the one-argument form,
     * so isReverse is not passed on.
     */
    @Override
    public final void onAnimationStart(final Animator animator, final boolean isReverse) {
        super.onAnimationStart(animator, isReverse);
        MuralLogger.log("MuralProductRender: start anim");
        final MuralProductRender render = this.render;
        final List<AbsMuralComponent<?, ?, ?, ?>> components = this.components;
        final List<ComponentRenderInfo> startComponents = this.startComponents;
        final List<ComponentRenderInfo> exitComponents = this.exitComponents;
        final List<ComponentRenderInfo> updateComponents = this.updateComponents;
        render.getClass();
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Render: renderComponentWhenAnimStart: ").append(startComponents).append(", ").append(exitComponents).append(", ").append(updateComponents)));
        // Every entering view becomes VISIBLE (0), including those marked skipAnimation.
        final Iterator<ComponentRenderInfo> iterator = startComponents.iterator();
        while (iterator.hasNext()) {
            final AbsMuralComponent<?, ?, ?, ?> component = iterator.next().component;
            final View view;
            if ((view = component.view) != null) {
                ViewUtils5.setVisibilityOf(0, view);
            }
        }
        final ArrayList<ComponentRenderInfo> list = new ArrayList<>();
        final Iterator<ComponentRenderInfo> iterator2 = startComponents.iterator();
        while (iterator2.hasNext()) {
            final ComponentRenderInfo next = iterator2.next();
            // Only components that animate get the alpha and visibility updates below.
            if (!next.skipAnimation) {
                list.add(next);
            }
        }
        for (final ComponentRenderInfo componentRenderInfo : list) {
            final AbsMuralComponent<?, ?, ?, ?> component2 = componentRenderInfo.component;
            // Destroyed components are skipped here, even though the first loop already made their
            // views visible.
            if (component2.destroyed) {
                continue;
            }
            final View view2;
            if ((view2 = component2.view) != null) {
                // Alpha is reset to 1 so the view is fully opaque when the animation begins.
                ViewUtils5.setAlpha(view2, 1.0f);
            }
            // The first argument tells whether the component belongs to the new component list;
            // the second is always true here.
            componentRenderInfo.component.updateVisibility(components.contains(componentRenderInfo.component), true);
        }
        final ArrayList<ComponentRenderInfo> list2 = new ArrayList<>();
        for (final ComponentRenderInfo next2 : exitComponents) {
            // Exiting components marked skipAnimation are left untouched at start.
            if (!next2.skipAnimation) {
                list2.add(next2);
            }
        }
        final Iterator<ComponentRenderInfo> iterator4 = list2.iterator();
        while (iterator4.hasNext()) {
            final View view3;
            if ((view3 = iterator4.next().component.view) != null) {
                // 4 is INVISIBLE: the view keeps its space during the animation instead of
                // collapsing, as it would with GONE.
                ViewUtils5.setVisibilityOf(4, view3);
            }
        }
        // The extra listeners run last, after every view above has been prepared.
        final Iterator<Animator.AnimatorListener> iterator5 = this.listeners.iterator();
        while (iterator5.hasNext()) {
            iterator5.next().onAnimationStart(animator);
        }
    }
}
