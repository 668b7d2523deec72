package app.ui;

import X._03HG;
import X._04u0;

public final class PhotomodeDelayUiHolder {
    /**
     * Wraps PhotomodeDelayUiDurationReader, whose read turns exceptions into 5.
     */
    public static final _04u0 lazyValue$delegate = _03HG.LIZIZ(new PhotomodeDelayUiDurationReader());
}
