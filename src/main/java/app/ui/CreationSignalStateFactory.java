/*
 * Each createState call builds a new CreationSearchSignalState from eight nulls, then the constant
 * 255, then a null. INSTANCE is the shared factory.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.neo.model.CreationSearchSignalState;

public final class CreationSignalStateFactory extends StateStore {
   public static final CreationSignalStateFactory INSTANCE = new CreationSignalStateFactory();

   @Override
   public final ParamsProvider createState() {
      return new CreationSearchSignalState(null, null, null, null, null, null, null, null, 255, null);
   }
}
