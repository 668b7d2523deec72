/*
 * A section state that pairs page data with its JSON. The no-argument constructor leaves both
 * fields null, so readers must handle null.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.CarePageData;

public final class DataState2 extends MixSection {
   public final CarePageData data;
   public final n json;

   public DataState2() {
      this(null, null);
   }

   public DataState2(CarePageData data, n json) {
      this.data = data;
      this.json = json;
   }
}
