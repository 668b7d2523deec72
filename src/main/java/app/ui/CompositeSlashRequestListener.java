/*
 * Fans every request-listener callback out to a set of registered listeners, so a single object
 * can be handed to a requester in place of many. Each of the seven methods walks the same set and
 * forwards its arguments unchanged, in the set's iteration order. The set is public and is filled
 * from outside. With an empty set every callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CompositeSlashRequestListener implements SlashRequestListener {
    /**
     * Copy-on-write set: a listener added twice is kept once, and adding or removing listeners
     * during a dispatch does not disturb the loop in progress, which walks a snapshot.
     */
    public final CopyOnWriteArraySet<SlashRequestListener> listeners;

    public CompositeSlashRequestListener() {
        CopyOnWriteArraySet<SlashRequestListener> copyOnWriteArraySet = new CopyOnWriteArraySet<>();
        this.listeners = copyOnWriteArraySet;
    }

    @Override
    public final void onSuccess(String str) {
        // An exception thrown by one listener leaves this method, so the listeners after it in the
        // set are not called.
        for (SlashRequestListener onSuccess : this.listeners) {
            onSuccess.onSuccess(str);
        }
    }

    @Override
    public final void onRequestStart(SlashRequestParam slashRequestParam, String str) {
        for (SlashRequestListener onRequestStart : this.listeners) {
            onRequestStart.onRequestStart(slashRequestParam, str);
        }
    }

    @Override
    public final void onResponseReceived(SlashApiResponse slashApiResponse, String str) {
        for (SlashRequestListener onResponseReceived : this.listeners) {
            onResponseReceived.onResponseReceived(slashApiResponse, str);
        }
    }

    @Override
    public final void onPageLoaded(PoiResponseWrapper poiResponseWrapper, String str) {
        for (SlashRequestListener onPageLoaded : this.listeners) {
            onPageLoaded.onPageLoaded(poiResponseWrapper, str);
        }
    }

    @Override
    public final void onResponseUpdated(SlashApiResponse slashApiResponse, String str) {
        for (SlashRequestListener onResponseUpdated : this.listeners) {
            onResponseUpdated.onResponseUpdated(slashApiResponse, str);
        }
    }

    @Override
    public final void onRequestError(Throwable th, SlashCallback slashCallback, String str) {
        for (SlashRequestListener onRequestError : this.listeners) {
            onRequestError.onRequestError(th, slashCallback, str);
        }
    }

    @Override
    public final void onPageError(PoiResponseWrapper poiResponseWrapper, SlashCallback slashCallback, boolean z, String str) {
        // The boolean flag is passed through untouched, and this class gives it no meaning.
        for (SlashRequestListener onPageError : this.listeners) {
            onPageError.onPageError(poiResponseWrapper, slashCallback, z, str);
        }
    }
}
