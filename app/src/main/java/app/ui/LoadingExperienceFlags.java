/*
 * Holds three lazies that each cache one bit (1, 2 or 4) of loading_experience_opt, computed on
 * first getValue from LoadingExperienceOptHolder's shared lazy.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LoadingExperienceFlags {
    public static final Lazy bit1Flag$delegate = LazyKt.lazy(new LoadingExperienceBit1Reader());
    public static final Lazy bit2Flag$delegate = LazyKt.lazy(new LoadingExperienceBit2Reader());
    public static final Lazy bit4Flag$delegate = LazyKt.lazy(new LoadingExperienceBit4Reader());
}
