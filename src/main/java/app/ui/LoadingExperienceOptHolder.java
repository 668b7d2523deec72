package app.ui;

import X._03HG;
import X._04u0;

public final class LoadingExperienceOptHolder {
    public static final LoadingExperienceOptHolder INSTANCE = new LoadingExperienceOptHolder();
    /**
     * The bit readers for masks 1, 2 and 4 all read this delegate.
     */
    public static final _04u0 loadingExperienceOpt$delegate = _03HG.LIZIZ(new LoadingExperienceOptReader());
}
