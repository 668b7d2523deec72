package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches timestamps that are older than the given expiry point.
public final class OlderThanFilter extends Lambda implements Function1 {
    public final long $expireAt;

    public OlderThanFilter(long expireAt) {
        super(1);
        $expireAt = expireAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object timestamp) {
        // The comparison is strict: a timestamp equal to $expireAt is not matched.
        return ((Number) timestamp).longValue() < $expireAt;
    }
}
