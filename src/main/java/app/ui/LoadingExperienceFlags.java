package app.ui;

import X._03HG;
import X._04u0;

/**
 * Each bit of loading_experience_opt gets its own delegate, for masks 1, 2 and 4.
 */
public final class LoadingExperienceFlags {
    public static final _04u0 bit1Flag$delegate = _03HG.LIZIZ(new LoadingExperienceBit1Reader());
    public static final _04u0 bit2Flag$delegate = _03HG.LIZIZ(new LoadingExperienceBit2Reader());
    public static final _04u0 bit4Flag$delegate = _03HG.LIZIZ(new LoadingExperienceBit4Reader());
}
