/*
 * Looks up hierarchy data for one view model, data class and key each time it is invoked. When
 * ExecutorProvider.enableVScope is on, it asks the view model's scope producer for a scope, finds
 * a HierarchyDataHolder bound there under the resolved key and returns that holder's data. When
 * the switch is off it reads the view model's hierarchyDataStore. Any null along either path
 * returns null, and the scope path never falls back to the store.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.jvm.functions.Function0;

public final class HierarchyDataProvider extends Lambda<Object> implements Function0<Object> {
   public final AssemViewModel<Object> viewModel;
   public final Class<Object> dataClass;
   public final String key;

   @Override
   public final Object invoke() {
      if (ExecutorProvider.enableVScope) {
         Function0<SearchTreeEntry> scopeProducer = this.viewModel.getHierarchyDataVScopeProducer();
         if (scopeProducer != null) {
            SearchTreeEntry scope = scopeProducer.invoke();
            if (scope != null) {
               String resolvedKey = KeyResolver.resolveKey(this.dataClass, this.key);
               // A null resolved key falls back to "source_default_key".
               SourceBinding binding = SourceRegistry.findSource(scope, resolvedKey == null ? "source_default_key" : resolvedKey, HierarchyDataHolder.class, null);
               if (binding != null) {
                  HierarchyDataHolder holder = (HierarchyDataHolder)binding.getSource();
                  if (holder != null) {
                     HierarchyData data = holder.hierarchyData;
                     if (data != null) {
                        return data;
                     }
                  }
               }
            }
         }
      } else {
         AssemBinding store = this.viewModel.hierarchyDataStore;
         if (store != null) {
            return store.getData(this.dataClass, this.key);
         }
      }

      return null;
   }

   public HierarchyDataProvider(AssemViewModel<Object> viewModel, Class<Object> dataClass, String key) {
      super(0);
      this.viewModel = viewModel;
      this.dataClass = dataClass;
      this.key = key;
   }
}
