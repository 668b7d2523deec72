/*
 * A refresh callback whose call does nothing.
 */
package app.ui;

public final class NoOpInboxRefresher implements Callback15 {
    @Override
    public void call() {
    }
}
