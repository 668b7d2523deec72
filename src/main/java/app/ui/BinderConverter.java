/*
 * Turns a bound service's IBinder into the RemoteService the client works with.
 */
package app.ui;

import android.os.IBinder;

public interface BinderConverter<INTERFACE> {
   RemoteService asInterface(IBinder binder);
}
