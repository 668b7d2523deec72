/*
 * Exposes one shared IPrivateAccountTipsView that forwards every call to a delegate chosen once,
 * at construction. The delegate is the service that ServiceRegistry2 returns for the interface
 * when there is one. Otherwise it is a PrivateAccountTipsViewDelegate, created lazily and cached
 * in a static field on ServiceRegistry2 so that later lookups reuse the same object. Lifecycle and
 * callback calls pass straight through with no added logic, so their order is whatever order the
 * caller uses.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.account.login.v2.ui.PrivateAccountTipsViewDelegate;
import com.ss.android.ugc.aweme.account.view.IPrivateAccountTipsView;

public final class PrivateAccountTipsProxy implements IPrivateAccountTipsView {
    public static final PrivateAccountTipsProxy INSTANCE = new PrivateAccountTipsProxy();
    public final IPrivateAccountTipsView delegate;

    public PrivateAccountTipsProxy() {
        IPrivateAccountTipsView iPrivateAccountTipsView;
        Object service = ServiceRegistry2.getService(IPrivateAccountTipsView.class, false);
        if (service != null) {
            iPrivateAccountTipsView = (IPrivateAccountTipsView) service;
        } else {
            // The null check is repeated inside the lock on the interface class, so two threads
            // racing here cannot both create a fallback delegate. The outer check avoids taking
            // the lock once the delegate exists.
            if (ServiceRegistry2.privateAccountTipsViewDelegate == null) {
                synchronized(IPrivateAccountTipsView.class) {
                    if (ServiceRegistry2.privateAccountTipsViewDelegate == null) {
                        ServiceRegistry2.privateAccountTipsViewDelegate = new PrivateAccountTipsViewDelegate();
                    }
                }
            }

            iPrivateAccountTipsView = ServiceRegistry2.privateAccountTipsViewDelegate;
        }

        this.delegate = iPrivateAccountTipsView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void setNextStepCallback(View rootView, NextStepCallback callback) {
        this.delegate.setNextStepCallback(rootView, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.delegate.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        this.delegate.onDestroyView();
    }

    @Override
    public final void onResume() {
        this.delegate.onResume();
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }
}
