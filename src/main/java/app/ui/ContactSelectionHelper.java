/*
 * Runs a contact search for a keyword and resumes the given continuation with the result. Contacts
 * are taken from each item's "contact" extra. They are fed to a fetch source and a search source,
 * each subscribed on the IO scheduler. Their zipped results are concatenated and observed on the
 * main thread. Null or empty input resumes at once with the shared empty list.
 */
package app.ui;

import Y.ActionConsumer3;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContactSelectionHelper {
   public static final int DEBOUNCE_MILLS = 0;

   public static void searchContacts(String keyword, CancellableContinuation continuation, List originalData, DisposableBag disposableBag, Function1 nameProvider) {
      if(originalData != null && !originalData.isEmpty()) {
         // Earlier subscriptions in the bag are cleared before the new one is added.
         disposableBag.clear();
         ArrayList contactPairs = new ArrayList<>();
         for(SelectorContactItem item : (List<SelectorContactItem>)originalData) {
            Object contact = item.extras.get("contact");
            if(contact instanceof IMContact && contact != null) {
               contactPairs.add(new Pair(contact, item));
            }
         }

         // Taking the map's key set leaves each contact once, even when several items hold the
         // same one.
         Set contacts = MapsKt.toMap(contactPairs).keySet();
         // Lookup by ids and keyword search run in parallel, then their results are concatenated.
         disposableBag.add(ApiCall2.zip(ApiCall2.wrap(new ContactFetchSource(contacts, keyword, 1)).subscribeOn(IoScheduler2.io()),
               ApiCall2.wrap(new ContactSearchSource<>(keyword, contacts, nameProvider)).subscribeOn(IoScheduler2.io()), ListConcatThirdCombiner.INSTANCE).observeOn(MainScheduler.mainThread())
               .subscribe(new ActionConsumer3(continuation, 95), new ActionConsumer3(continuation, 96)));
         return;
      }

      // Null or empty input completes the search straight away, with no source subscribed.
      EmptyItemList emptyList = EmptyItemList.INSTANCE;
      Result.constructor_impl(emptyList);
      continuation.resumeWith(emptyList);
   }
}
