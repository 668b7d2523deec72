/*
 * ServiceConnection that publishes the bound service, converted from its IBinder, into a LiveData,
 * and publishes null on disconnect. Observers therefore see the interface once binding completes
 * and null after a disconnect, while binding-died and null-binding callbacks change nothing.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

public final class ClientConnection<INTERFACE> implements ServiceConnection {
   public final MutableLiveData<INTERFACE> liveData;
   public final BinderConverter<INTERFACE> converter;

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      // When the guard reports shouldSkip, the callback returns before anything is published.
      if (new ApiHookTracker().guard(11064, "com/ss/android/ugc/cut_ui/AbsServiceClient$Connection", "onServiceConnected", this,
            new Object[]{name, binder}, "void",
            new ExtraInfo9(false, "(Landroid/content/ComponentName;Landroid/os/IBinder;)V",
                  new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb6SJYYz92SDNGWi3WmEKPSRd", null))).shouldSkip) {
         return;
      }

      // A null binder leaves the LiveData unchanged, but a converter that returns null still
      // publishes null.
      if (binder != null) {
         this.liveData.setValue((INTERFACE) this.converter.asInterface(binder));
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      // setValue must run on the main thread, which is where ServiceConnection callbacks arrive.
      this.liveData.setValue(null);
   }

   public ClientConnection(MutableLiveData<INTERFACE> liveData, BinderConverter<INTERFACE> converter) {
      this.liveData = liveData;
      this.converter = converter;
   }

   @Override
   public final void onBindingDied(ComponentName name) {
   }

   @Override
   public final void onNullBinding(ComponentName name) {
   }
}
