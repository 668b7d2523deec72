/*
 * Binder interface that adds nothing to IInterface; RemoteServiceProxy implements it.
 */
package app.ui;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {}
