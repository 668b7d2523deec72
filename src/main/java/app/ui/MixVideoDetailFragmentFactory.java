/*
 * A shared no-argument function builds a new MixVideoDetailSafRootFragment on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.videodetail.MixVideoDetailSafRootFragment;

import kotlin.jvm.functions.Function0;

public final class MixVideoDetailFragmentFactory extends FunctionReferenceBase implements Function0 {
    public static final MixVideoDetailFragmentFactory INSTANCE = new MixVideoDetailFragmentFactory();

    public MixVideoDetailFragmentFactory() {
        // Describes the referenced target as that fragment's no-arg constructor, with arity 0.
        super(0, MixVideoDetailSafRootFragment.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new MixVideoDetailSafRootFragment();
    }
}
