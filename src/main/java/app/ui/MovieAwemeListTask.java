/*
 * Fetches one page of videos for a movie id on call, using the cursor, model and source id
 * captured at construction. It picks a template type from the model's count, creates an MvApi from
 * the client for the API host, and blocks on the result.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class MovieAwemeListTask<V> implements Callable {
   public final String $movieId;
   public final long $cursor;
   public final AwemeListModel $model;
   public final int $sourceId;

   public MovieAwemeListTask(String movieId, long cursor, AwemeListModel model, int sourceId) {
      this.$movieId = movieId;
      this.$cursor = cursor;
      this.$model = model;
      this.$sourceId = sourceId;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
  TraceSection.begin("MovieAwemeModel@eaa7.fetchList$1");

  String apiHost = ApiConstants.apiHost;
      String movieId = $movieId;
      long cursor = $cursor;
      AwemeListModel model = $model;
      int templateType;
      // The template type depends only on the page count: a count of 20 gives 1, and any other
      // count, such as 10, gives 2.
      if(model.count == 20) {
         templateType = 1;
      } else {
         templateType = 2;
      }
      int sourceId = $sourceId;

      Retrofit2 client = RetrofitFactory2.getInstance().getClient(ApiConstants.apiHost);
      MvApi api;
      if (client != null) {
         api = client.create(MvApi.class);
      } else {
         api = null;
      }
      Object result = api.fetchMvAwemes(movieId, cursor, templateType, sourceId).get();
      TraceSection.end("MovieAwemeModel@eaa7.fetchList$1");
      return result;
  }
}
