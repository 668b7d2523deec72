/*
 * Holds four values built by _03HG.LIZIZ from provider objects, plus one long that is unwrapped at
 * class initialization from ColdBootRequestSparseTimeHolder's lazy.
 */
package app.ui;

import X._03HG;
import X._04u0;

public final class ColdBootTimingFlags {
    public static final _04u0 firstLazyValue$delegate = _03HG.LIZIZ(new ParityLazyFetcher());
    /**
     * Static fields initialize in textual order, so this Keva read runs after the first LIZIZ call
     * and before the other three.
     */
    public static final long requestSparseTime = ((Number) ColdBootRequestSparseTimeHolder.requestSparseTimeLazy$delegate.getValue()).longValue();
    public static final _04u0 secondLazyValue$delegate = _03HG.LIZIZ(new ColdBootLazyProviderB());
    public static final _04u0 thirdLazyValue$delegate = _03HG.LIZIZ(new ColdBootLazyProviderC());
    public static final _04u0 fourthLazyValue$delegate = _03HG.LIZIZ(new ColdBootLazyProviderD());
}
