/*
 * Searches IM users for a keyword and emits the matches as a list. Only the IMUser entries of the
 * given contact set, along with the keyword, are passed to the user repository lookup. The current
 * account user is then appended if their name from nameProvider starts with the keyword, ignoring
 * case, and the list is sorted by name.
 */
package app.ui;

import app.lambda.NameComparator;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ContactSearchSource<T> implements ResponseSource {
   public final Set<IMContact> contacts;
   public final String keyword;
   public final Function1<IMUser, String> nameProvider;

   public ContactSearchSource(String keyword, Set contacts, Function1 nameProvider) {
      this.contacts = contacts;
      this.keyword = keyword;
      this.nameProvider = nameProvider;
   }

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      ScopedIMUserRepo userRepo = ContactServiceHolder.getInstance().getUserRepo();
      Iterable contactItems = this.contacts;
      ArrayList users = new ArrayList<>();
      // Contacts that are not IMUser are dropped before the repository call.
      for(Object contact : contactItems) {
         if(contact instanceof IMUser) {
            users.add(contact);
         }
      }

      List found = ListUtils17.toList(userRepo.getUsersByIds(this.keyword, users, true));
      ArrayList imUsers = new ArrayList<>(found);
      User currentUser = ((UserSession3)ServiceLocator15.instance.getAccountService2()).getCurrentUser();
      IMUser currentImUser = IMUserConverter2.convert(currentUser);
      if(currentImUser != null) {
         Function1<IMUser, String> provider = this.nameProvider;
         String keyword = this.keyword;
         String name = provider.invoke(currentImUser);
         // A null name becomes empty, which matches only when the keyword is empty too.
         String safeName = name == null ? "" : name;
         // Locale.ROOT keeps the case folding the same whatever the device language is.
         Locale locale = Locale.ROOT;
         // The current user is added only when their name starts with the keyword.
         if(StringsKt.startsWith(safeName.toLowerCase(locale), keyword.toLowerCase(locale), false)) {
            Function1<IMUser, String> comparatorProvider = this.nameProvider;
            imUsers.add(currentImUser);
            // A single-element list is already ordered, so sorting is skipped.
            if(imUsers.size() > 1) {
               ListSorter2.sortWith(imUsers, new NameComparator(comparatorProvider, 1));
            }
         }
      }

      // The list is emitted even when nothing matched.
      emitter.onSuccess(imUsers);
   }
}
