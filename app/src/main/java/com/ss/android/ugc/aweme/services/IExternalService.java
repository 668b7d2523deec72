package com.ss.android.ugc.aweme.services;

import android.app.Application;

/**
 * The creation tools' entry for the rest of the app, found through ServiceManager. The services it
 * hands back that the build doesn't hold are Objects.
 */
public interface IExternalService {
    /** Hands the tools the application, before any of their services is used. */
    void attachApplication(Application application);

    /** The tools' anchor service. */
    Object anchorService();

    /**
     * Told how a load of the tools went: {@link #onLoad} with the loaded tools and how long the
     * load took; {@link #onOK}, {@link #onDismiss} and {@link #onFailed} as the load's dialog
     * goes, which do nothing unless the callback says otherwise.
     */
    interface ServiceLoadCallback {
        void onLoad(AsyncAVService service, long loadMillis);

        default void onOK() {
            DefaultImpls.onOK(this);
        }

        default void onDismiss() {
            DefaultImpls.onDismiss(this);
        }

        default void onFailed() {
            DefaultImpls.onFailed(this);
        }

        /** The default answers, which implementers that override the calls still reach. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onOK(ServiceLoadCallback callback) {
            }

            public static void onDismiss(ServiceLoadCallback callback) {
            }

            public static void onFailed(ServiceLoadCallback callback) {
            }
        }
    }
}
