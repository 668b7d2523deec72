/*
 * Generic holder that exposes a single public, mutable callback field.
 */
package app.ui;

public final class ResultHolder10<P extends AnimationContext, R> {
    public ResultCallback callback;
}
