/*
 * Stateless MentionCallback2 singleton whose dismissal and parameter filling both do nothing.
 */
package app.ui;

import java.util.HashMap;

/** No-op MentionCallback2. */
public final class NoOpAction10 implements MentionCallback2 {
    public static final NoOpAction10 INSTANCE = new NoOpAction10();

    @Override
    public final void onDismiss() {}

    @Override
    public final void fillParams(HashMap hashMap) {}
}
