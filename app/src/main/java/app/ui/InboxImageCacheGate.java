/*
 * Holds a lazily computed Boolean from InboxImageCacheProvider; callers read it through getValue
 * and cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class InboxImageCacheGate {
    public final
    static Lazy inboxImageCache = LazyFactory.create(new InboxImageCacheProvider());
}
