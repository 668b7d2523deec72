/*
 * Consumer that keeps the Disposable it receives; MixRequestCache.fetchRemote subscribes one, then
 * stores value in resultMap.
 */
package app.ui;

public final class ResultCapture implements Consumer2 {
    public Disposable value;

    @Override
    public final void accept(Object obj) {
        this.value = (Disposable) obj;
    }
}
