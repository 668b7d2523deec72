/*
 * Shared single instance of a typed item for IMUser values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ImUserItemCallback extends TypedItem2<IMUser> {
   public static final ImUserItemCallback INSTANCE;

   static {
      ImUserItemCallback callback = new ImUserItemCallback();
      INSTANCE = callback;
   }
}
