package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterIntensityResolver implements FilterStore {
   public final EditPreviewComponent2 filterDataSource;

   public FilterIntensityResolver(EditPreviewComponent2 filterDataSource) {
      this.filterDataSource = filterDataSource;
   }

   // Falls back to the folder's default intensity when the bean carries none
   @Override
   public final float getPrimaryIntensity(FilterBean bean) {
      // A zero intensity counts as unset, so a bean stored at exactly 0 still gets the folder
      // default.
      float intensity = FilterIntensity.getIntensity(bean);
      return intensity == 0.0F ? this.filterDataSource.getDefaultIntensity(bean.getFilterFolder()) : intensity;
   }
}
