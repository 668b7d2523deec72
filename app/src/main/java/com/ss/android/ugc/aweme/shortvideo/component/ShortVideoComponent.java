package com.ss.android.ugc.aweme.shortvideo.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The record page's API that its components look up from the page's dependency container: the
 * music and detail modes, the speed group, and what may hold back the start of a recording.
 */
public interface ShortVideoComponent {
    void setMusicSelected(boolean selected);

    void setDetailMode(boolean detailMode);

    void prepareSpeedGroup();

    boolean isStartInterceptEnabled();

    /** Called with the start of a recording; it runs that start when it lets it go on. */
    Function1<Function0<Unit>, Unit> getStartInterceptor();
}
