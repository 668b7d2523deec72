/*
 * Function that, when invoked, fetches the detail for one template id, template type and source
 * id, all captured at construction. It creates an MvApi from the client for the API host and
 * blocks on the future.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MvDetailFetchFunction extends LambdaBase implements Function0 {
   public final String $mvId;
   public final int $templateType;
   public final int $sourceId;

   public MvDetailFetchFunction(String mvId, int templateType, int sourceId) {
      super(0);
      this.$mvId = mvId;
      this.$templateType = templateType;
      this.$sourceId = sourceId;
   }

   @Override
   public final Object invoke() {
      try {
         String apiHost = ApiConstants.apiHost;
         String mvId = $mvId;
         int templateType = $templateType;
         int sourceId = $sourceId;

         Retrofit2 client = RetrofitFactory2.getInstance().getClient(ApiConstants.apiHost);
         MvApi api;
         if (client != null) {
            api = client.create(MvApi.class);
         } else {
            api = null;
         }
         return api.fetchMvDetail(mvId, templateType, sourceId).get();
      } catch (Throwable thrown) {
         // Any throwable, including the checked exceptions from get(), is rethrown as it is,
         // because invoke cannot declare checked exceptions.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, checked ones included.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
