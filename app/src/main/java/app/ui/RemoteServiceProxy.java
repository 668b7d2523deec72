/*
 * Wraps a given IBinder and returns that same object from asBinder, adding no transactions of its
 * own.
 */
package app.ui;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteService2 {

  public final IBinder remote;

  public RemoteServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
