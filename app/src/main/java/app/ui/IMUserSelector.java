/*
 * Stateless singleton key typed to IMUser, which a resolver maps to a user.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class IMUserSelector implements TypedKey<IMUser> {
   public static final IMUserSelector INSTANCE = new IMUserSelector();
}
