/*
 * Adapts a BaseUserFeedComponent to ViewModelHost by handing out its ability scope, a lifecycle
 * and its lazily provided view model store owner.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.BaseUserFeedComponent;

public final class ImmersiveLifecycleOwner implements ViewModelHost {
   public final BaseUserFeedComponent component;

   public ImmersiveLifecycleOwner(BaseUserFeedComponent component) {
      this.component = component;
   }

   @Override
   public final AbilityHost getScopeOwner() {
      return AbilityRegistry.getScope(this.component);
   }

   @Override
   public final Lifecycle getLifecycle() {
      // Each call builds a new LifecycleRegistry, so every caller gets its own registry in the
      // initial state rather than a shared one.
      return new LifecycleRegistry(this.component);
   }

   @Override
   public final ViewModelStoreOwner getViewModelStoreOwner() {
      return (ViewModelStoreOwner)this.component.lazyCallback.getValue();
   }
}
