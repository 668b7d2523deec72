/*
 * Holds a subscription handle and an emitter that are shared as static fields.
 */
package app.ui;

public final class CollectCountHolder {
    public static SubscriptionHandle disposable;
    public static ValueEmitter<Integer> emitter;
}
