/*
 * Turns a contact into an at-sign mention built from its resolved user's unique id, such as "@"
 * followed by that id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ContactMentionFormatter extends MentionFormatter {
   @Override
   public final String formatMention(IMContact contact) {
      IMUser user = ContactUserResolver.resolve(contact);
      if (user != null) {
         return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append('@').append(user.getUniqueId()));
      }
      // Contacts without a resolvable user yield null rather than a mention.
      return null;
   }
}
