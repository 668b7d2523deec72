/*
 * Holds one DisposableBag; start only calls dispose on that bag.
 */
package app.ui;

public final class CountdownStarter {
    public final DisposableBag timer = new DisposableBag();

    public final void start() {
        this.timer.dispose();
    }
}
