/*
 * Binds a KeywordQueryService as a five-argument callback for queryByKeyword.
 */
package app.ui;

import java.util.List;

public final class KeywordQueryReference extends FunctionReferenceBase implements FiveArgCallback {
   public KeywordQueryReference(KeywordQueryService tmp) {
      super(5, tmp, KeywordQueryService.class, "queryByKeyword", "queryByKeyword(Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)Ljava/util/List;", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {

      // Reorders the arguments: the callback order of keyword, ids, conversation id, type and user
      // ids becomes the service's keyword, conversation id, type, ids and user ids.
      return ((KeywordQueryService)this.receiver).queryByKeyword( (String)p1, (String)p3,(String)p4, (List<Integer>)p2, (List)p5);
   }
}
