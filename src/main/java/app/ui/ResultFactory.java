package app.ui;

/**
 * Stateless helper; every state it builds is either active or the inactive state with no text and
 * no progress.
 */
public final class ResultFactory {

    // Bit 1 of flags drops the text, bit 2 drops the progress.
    public static FunctionHintState createResult(String text, Integer progress, int flags) {
        String t = (flags & 1) != 0 ? null : text;
        Integer p = (flags & 2) != 0 ? null : progress;
        // The constructor takes progress first, then text; the last argument marks the state as
        // active.
        return new FunctionHintState(p, t, true);
    }

    public static FunctionHintState createInactive() {
        return new FunctionHintState(null, null, false);
    }
}
