/*
 * When invoked, sends a stats event carrying the fragment's cached source hash code and an empty
 * map to the performance sink, then sets the fragment's service bio view model to loading.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentStatsReporter extends LambdaBase implements Function0 {
   public final PcsServiceBioFragmentV2 fragment;

   public FragmentStatsReporter(PcsServiceBioFragmentV2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      PcsServiceBioSource source = this.fragment.getCachedSource();
      Integer hashCode;
      int fragmentHashCode;
      // A missing source or hash code gives -1, so with no cached source the event is
      // StringMapBundle(-1, empty map).
      if (source != null && (hashCode = source.fragmentHashCode) != null) {
         fragmentHashCode = hashCode;
      } else {
         fragmentHashCode = -1;
      }

      PerfEventSink sink = ReporterHolder.getService();
      // The sink may be absent; the loading flag is set either way.
      if (sink != null) {
         sink.onStatsEvent(new StringMapBundle(fragmentHashCode, new LinkedHashMap()));
      }

      this.fragment.getServiceBioViewModel().setLoading(true);
      return Unit.INSTANCE;
   }
}
