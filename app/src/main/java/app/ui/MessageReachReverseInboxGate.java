/*
 * Pairs the raw integer setting with a flag derived from it; messageReachEnabled reads
 * messageReachValue only when it is first evaluated.
 */
package app.ui;


import kotlin.Lazy;
public final class MessageReachReverseInboxGate {
    public final
    static Lazy messageReachValue = LazyFactory.create(new MessageReachReverseInboxProvider());
    public final
    static Lazy messageReachEnabled = LazyFactory.create(new MessageReachReverseInboxEnabledProvider());
}
