/*
 * Base for toolbar view models that keep one keyed state in a shared ToolbarDataManager store.
 * Subclasses supply the store, the key and the initial state factory. getCurrentState and
 * updateState both go through getStore() with getStateKey(), so both need the key to be registered
 * in that store first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseToolbarViewModel<STATE extends ToolbarState, ACTION extends ToolbarAction<? super STATE>> implements DiContainerOwner {
   public final DiContainer diContainer;
   /**
    * Set only by the constructor, so it is always SLIDE unless a subclass overrides getTransition.
    */
   public final ToolbarSection transition;

   public abstract ToolbarStateKey getStateKey();

   public abstract Function0<STATE> createInitialState();

   public abstract ToolbarPresenter createActions();

   public ToolbarSection getTransition() {
      return this.transition;
   }

   public void onInit() {
   }

   public abstract ToolbarDataManager getStore();

   @Override
   public final DiContainer getDiContainer() {
      return this.diContainer;
   }

   public BaseToolbarViewModel(DiContainer diContainer) {
      this.diContainer = diContainer;
      this.transition = ToolbarSection.SLIDE;
   }

   public final STATE getCurrentState() {
      // A missing registration shows up as null here and becomes an IllegalStateException whose
      // message starts with the key's name.
      ToolbarState state = this.getStore().getState(this.getStateKey());
      if (state == null) {
         throw new IllegalStateException(
            StringBuilderPool.release(StringBuilderPool.acquire().append(this.getStateKey().getKey()).append(" has not been registered"))
         );
      }
      // The cast is unchecked, so a subclass whose key maps to another state type fails later at
      // the caller's use site, not here.
      return (STATE)state;
   }

   public final void updateState(Function1<? super STATE, ? extends STATE> updater) {
      // The store applies the updater under the same key that getCurrentState reads.
      this.getStore().update(this.getStateKey(), updater);
   }
}
