/*
 * Fans request-lifecycle callbacks out to every registered RequestListener6 in insertion order, so
 * several plugins can observe one request. The notification methods only forward their arguments.
 * interceptRequest instead chains the listeners, so each one receives the bundle the previous one
 * returned. ScrollDispatcherHub fills the public set as plugins register.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CompositeRequestListener implements RequestListener6 {
    /**
     * A copy-on-write set: each pass iterates a snapshot, so listeners may register or unregister
     * during a callback without a ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet<RequestListener6> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onSuccess() {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess();
        }
    }

    @Override
    public void onParseCompleted(ComponentsResponse2 getCommands) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onParseCompleted(getCommands);
        }
    }

    @Override
    public void onResponseStart(RavenPageBundle param) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onResponseStart(param);
        }
    }

    @Override
    public void onResponseParsed(RavenPageBundle result) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onResponseParsed(result);
        }
    }

    /**
     * Works as a pipeline fold. With listeners A then B, B receives A's result and the caller gets
     * B's result. With no listeners, the input comes back unchanged. A listener that returns null
     * passes null on to the next one.
     */
    @Override
    public RavenPageBundle interceptRequest(RavenPageBundle param) {
        RavenPageBundle temp = param;
        for (RequestListener6 listener : CompositeRequestListener.this.listeners) {
            temp = listener.interceptRequest(temp);
        }
        return temp;
    }

    @Override
    public void onDataLoaded(ComponentsResponse2 forkInfo, boolean isLoadMore) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onDataLoaded(forkInfo, isLoadMore);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onError(throwable);
        }
    }

    @Override
    public void onRequestStart(RavenRequestParam param, String pageId) {
        Iterator<RequestListener6> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onRequestStart(param, pageId);
        }
    }
}
