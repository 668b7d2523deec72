/*
 * A view that hosts the play tool panel's composed content and is tied to window attach and
 * detach. On attach it launches a collector on the lifecycle scope of the owner found from the
 * view and registers a link-mic ability scene listener. On detach it disposes the view model's
 * subscriptions and removes that listener. The listener is read from one deferred value built in
 * the constructor, so adding and removing both go through it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;

import java.util.List;

import X._0niy;
import X._15ZD;

public final class PlayToolPanelView extends AttachedView {

    public final PlayToolListViewModel viewModel = new PlayToolListViewModel();

    public PolymerizationActions polymerizationActions;

    /**
     * Lazily created link-mic ability state change listener.
     */
    public final DeferredValue2 stateChangeListenerLazy;

    private final PlayToolStateListener getLinkMicAbilityStateChangeListener() {
        return (PlayToolStateListener) this.stateChangeListenerLazy.getValue();
    }

    /**
     * Returns the repository's items field itself rather than a copy.
     */
    public final List<PickerItemModel> getCurrentVisiblePlayToolListItem() {
        return this.viewModel.toolRepository.items;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // If there is no owner or no scope, no collector is launched, but the listener is still
        // registered below.
        LifecycleOwner owner = ActivityUtils4.getLifecycleOwnerFromView(this, false);
        if (owner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (lifecycleScope != null) {
                LifecycleLauncher.launch(lifecycleScope, new PlayToolListAttachCollector(this, null));
            }
        }

        LinkMicAbilityManager.Companion.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getRegistry();
        if (registry != null) {
            registry.addSceneListener(this.getLinkMicAbilityStateChangeListener());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        this.viewModel.disposables.dispose();

        LinkMicAbilityManager.Companion.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getRegistry();
        if (registry != null) {
            registry.removeSceneListener(this.getLinkMicAbilityStateChangeListener());
        }
    }

    /**
     * Composable content: skips when nothing changed, otherwise renders the panel
     * and registers itself for recomposition.
     */
    @Override
    public final void LIZ(_0niy composer, int changed) {
        _15ZD composerImpl = composer.LJIIJ(-562830711);
        // If bits 6 of changed are clear, the value gains 4 when the composer reports this view as
        // changed, and 2 otherwise. When the low two bits then equal 2 and the composer allows
        // skipping, rendering is skipped. For example, changed 0 with an unchanged view gives 2,
        // and 2&3 is 2, so it may skip. A changed view gives 4, and 4&3 is 0, so it renders.
        if (((((changed & 6) == 0 ? (composerImpl.LJII(this) ? 4 : 2) | changed : changed) & 3) == 2) && composerImpl.LIZ()) {
            composerImpl.LIZJ();
        } else {
            ComposeHostUtils.themedContent(null, 
                ComposableLambdaFactory.create(-584397850, new ComposeContentLambda2(this), composerImpl), 
                composerImpl, 48, 1);
        }

        // When a scope is returned, its block is set so that recomposition calls this method again
        // with the original changed value.
        ScopeUpdate scopeUpdate = composerImpl.LJJJJLL();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PlayToolPanelContent(this, changed);
        }
    }

    public PlayToolPanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        // The deferred listener is built before any attach, so onAttachedToWindow can read it.
        this.stateChangeListenerLazy = LazyFactory2.LIZIZ(new PlayToolListenerFactory(this));
    }
}
