/*
 * Shared converter that returns the binder itself when it already implements RemoteService and
 * null otherwise, so only binders of that type yield a usable interface.
 */
package app.ui;

import android.os.IBinder;

public final class DefaultBinderConverter implements BinderConverter<RemoteService> {
   public static final DefaultBinderConverter INSTANCE = new DefaultBinderConverter();

   @Override
   public final RemoteService asInterface(IBinder binder) {
      RemoteService result;
      if (binder instanceof RemoteService) {
         result = (RemoteService) binder;
      } else {
         result = null;
      }

      return result;
   }
}
