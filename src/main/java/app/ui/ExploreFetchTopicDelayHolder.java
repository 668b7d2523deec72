package app.ui;

import X._03HG;
import X._04u0;

public final class ExploreFetchTopicDelayHolder {
    /**
     * Wraps ExploreFetchTopicDelayReader, which returns 3000 on any exception.
     */
    public static final _04u0 lazyValue$delegate = _03HG.LIZIZ(new ExploreFetchTopicDelayReader());
}
