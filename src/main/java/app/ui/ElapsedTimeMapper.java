/*
 * Combines a stored long `anchor` with each input. Kind 0 pairs the anchor with the input. Kind 9
 * adds the input to the anchor. Kinds 1 to 8, 10 and 11 subtract the input from the anchor.
 */
package app.ui;

public class ElapsedTimeMapper implements MapperFunction {

    public long anchor;
    public final int kind;

    public ElapsedTimeMapper(long anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0: {
                final long ref = this.anchor;
                return new kotlin.Pair<>(ref, t);
            }
            case 1: {
                // The `(Long)` cast accepts only `Long`; an `Integer` input throws
                // `ClassCastException`. The `Number` cases accept any numeric type.
                Long elapsed = (Long) t;
                // Example: anchor 1000 and input 250 give 750. Long arithmetic wraps silently on
                // overflow.
                return this.anchor - elapsed;
            }
            case 2: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 3: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 4: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 5: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 6: {
                final long elapsed = ((Number) t).longValue();
                return this.anchor - elapsed;
            }
            case 7: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 8: {
                final long elapsed = ((Number) t).longValue();
                return this.anchor - elapsed;
            }
            case 9: {
                final long elapsed = ((Number) t).longValue();
                // The only additive case: anchor 1000 and input 250 give 1250.
                return this.anchor + elapsed;
            }
            case 10: {
                Long elapsed = (Long) t;
                return this.anchor - elapsed;
            }
            case 11: {
                final long elapsed = ((Number) t).longValue();
                return this.anchor - elapsed;
            }
        }
        // Kinds above 11 return null.
        return null;
    }
}
