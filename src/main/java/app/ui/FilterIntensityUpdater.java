/*
 * Callback run with an EditorSession that builds one COLOR_NO_COMPOSER render request mixing a
 * source filter and a target filter at the given intensity. Each bean's stored intensity is read
 * from the store held in the data source's effect LiveData, with the resolver as the FilterStore.
 * FilterValueCalculator converts each value before the request goes to the session's secondary
 * listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterIntensityUpdater extends LambdaBase implements Function1<EditorSession, Unit> {
   public final FilterBean sourceBean;
   public final FilterBean targetBean;
   public final float intensity;
   public final EditPreviewComponent2 filterDataSource;
   /**
    * FilterStore passed to readIntensity and to FilterValueCalculator for both beans.
    */
   public final FilterIntensityResolver resolver;

   public FilterIntensityUpdater(FilterBean sourceBean, FilterBean targetBean, float intensity, EditPreviewComponent2 filterDataSource, FilterIntensityResolver resolver) {
      this.sourceBean = sourceBean;
      this.targetBean = targetBean;
      this.intensity = intensity;
      this.filterDataSource = filterDataSource;
      this.resolver = resolver;
      super(1);
   }

   // Pushes a blended render of the source and target filters to the session
   @Override
   public final Unit invoke(EditorSession session) {
      FilterRenderParams params = new FilterRenderParams(FilterMode.COLOR_NO_COMPOSER);
      
      FilterBean source = this.sourceBean;
      FilterBean target = this.targetBean;
      float value = this.intensity;
      EditPreviewComponent2 dataSource = this.filterDataSource;
      FilterIntensityResolver resolverRef = this.resolver;
      
      params.primaryFolder = source.getFilterFolder();
      params.secondaryFolder = target.getFilterFolder();
      // Only the source bean supplies the resource id.
      params.resId = source.getResId();
      params.intensity = value;
      params.enabled = true;
      
      FilterIntensityStore store;
      // The LiveData must already hold a store, because a null value would throw at readIntensity.
      store = (FilterIntensityStore) dataSource.effectLiveData().getValue();
      int intensity1 = store.readIntensity(source, resolverRef);
      params.primaryValue = FilterValueCalculator.calculate(source, intensity1, resolverRef);
      
      store = (FilterIntensityStore) dataSource.effectLiveData().getValue();
      int intensity2 = store.readIntensity(target, resolverRef);
      params.secondaryValue = FilterValueCalculator.calculate(target, intensity2, resolverRef);
      
      session.getSecondaryListener().submit(params);
      return Unit.INSTANCE;
   }
}
