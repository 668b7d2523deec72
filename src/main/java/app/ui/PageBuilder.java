/*
 * Base for page builders: subclasses must supply createFlow and may override the empty prepare
 * hook; createDefaultState returns a new SearchTraceStats(0) on every call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

public abstract class PageBuilder {
   public abstract Flow5 createFlow(Context context, SearchBffParser parser, MixPageViewModel viewModel, SearchTraceStats stats);

   public SearchTraceStats createDefaultState() {
      return new SearchTraceStats(0);
   }

   public void prepare(Context context, SearchBffParser parser, MixPageViewModel viewModel, SearchRequest2 request) {
   }
}
