/*
 * One-argument function that casts its argument to SceneConfig, binds it to the fragment captured
 * at construction and returns Unit. An argument of any other type fails the cast.
 */
package app.ui;

import androidx.fragment.app.SAFTikTokFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentSceneBinder2 extends LambdaBase implements Function1 {
    public final SAFTikTokFragment fragment;

    public FragmentSceneBinder2(SAFTikTokFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SceneBinder.bindFragment(fragment, (SceneConfig) obj);
        return Unit.INSTANCE;
    }
}
