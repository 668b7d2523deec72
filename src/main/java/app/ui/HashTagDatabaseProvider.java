/*
 * Builds the local hashtag database stored in localHashTag.db, with queries allowed on the main
 * thread, each time provide is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.data.LocalHashTagDataBase;

public final class HashTagDatabaseProvider extends LazyProvider {
   @Override
   public final Object provide() {
      DatabaseBuilder builder = DatabaseFactory.create(AppContextHolder20.getContext(), LocalHashTagDataBase.class, "localHashTag.db");
      builder.allowMainThreadQueries = true;
      return builder.build();
   }
}
