/*
 * Groups conversation messages into search results by business. Each message goes into a bucket
 * keyed by its businessId and businessType, buckets stay in first-seen order, and each non-empty
 * bucket becomes one IMSearchResult tagged with the keyword. It is a two-argument function
 * reference bound to a SearchRequestApi receiver, so it can be passed where a Function2 of
 * messages and keyword is expected.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class BusinessInfoGrouper extends FunctionReferenceBase implements Function2 {
   public BusinessInfoGrouper(SearchRequestApi tmp) {
      super(2, tmp, IMSearchEngine.class, "groupByBusinessInfo", "groupByBusinessInfo(Ljava/util/List;Ljava/lang/String;)Ljava/util/List;", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      List messages = (List)p1;
      String keyword = (String)p2;
      // Throws NullPointerException if the bound receiver is null; otherwise the receiver plays no
      // part.
      receiver.getClass();
      // LinkedHashMap keeps keys in first-insertion order, and that order becomes the order of the
      // results.
      LinkedHashMap grouped = new LinkedHashMap();
      Iterator messageIterator = messages.iterator();

      while(true) {
         // Group messages by "businessId_businessType", keeping insertion order
         while(messageIterator.hasNext()) {
            Object element = messageIterator.next();
            ConversationMessage msg = (ConversationMessage)element;
            StringBuilder keyBuilder = StringBuilderUtils.newBuilder();

            // Example: businessId 7 with businessType 2 gives the key "7_2"; messages that share
            // both values land in the same list.
            String key = StringBuilderUtils.buildString(keyBuilder.append(msg.businessId).append('_').append(msg.businessType));
            Object group = grouped.get(key);
            if (group == null) {
               group = new ArrayList<>();
               grouped.put(key, group);
            }

            ((List)group).add(element);
         }

         Collection searchResultList = (Collection)(new ArrayList<>());
         Iterator entryIterator = grouped.entrySet().iterator();

         while(true) {
            List group;
            do {
               Map.Entry entry;
               if (!entryIterator.hasNext()) {
                  return (List)searchResultList;
               }

               entry = (Map.Entry)entryIterator.next();
               group = (List)entry.getValue();
            } while(group.isEmpty());

            ConversationMessage msg = (ConversationMessage)ListUtils17.first(group);
            // The bucket is copied into a new list for the result; the id and type are read from
            // its first message.
            searchResultList.add(new IMSearchResult(new ArrayList<>(group), msg.businessId, msg.businessType, keyword));
         }
      }
   }
}
