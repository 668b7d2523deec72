/*
 * ParamBridge that forwards to the assem held in a PageBinding: clearParams passes the keyword to
 * saveSearchKeyword, and fetchParams returns buildSearchParams for the given map.
 */
package app.ui;

import java.util.Map;

public final class ProxyDataSource implements ParamBridge {
   public final PageBinding binding;

   public ProxyDataSource(PageBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void clearParams(String keyword) {
      this.binding.assem.saveSearchKeyword(keyword);
   }

   @Override
   public final Map<String, Object> fetchParams(Map<String, String> params) {
      return this.binding.assem.buildSearchParams(params);
   }
}
