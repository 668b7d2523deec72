/*
 * Bundles a list of animation items, an Invalidatable2 to notify, and a lock object, all public.
 * The list reference is final, but the invalidator and lock can be reassigned.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry24<T> {
    public final List<FadeInFadeOutAnimationItem<T>> entries = new ArrayList<>();
    public Invalidatable2 invalidator;
    public Object lock = new Object();
}
