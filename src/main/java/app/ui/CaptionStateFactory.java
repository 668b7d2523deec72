/*
 * Zero-argument factory that produces a fresh CaptionLoadManager whose callback is a
 * CaptionTranslationToggleHandler tied to the same CLACaptionViewModelV2. Each invoke builds new
 * instances.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2;

import kotlin.jvm.functions.Function0;

public final class CaptionStateFactory extends LambdaBase implements Function0 {

    public final CLACaptionViewModelV2 receiver;

    public CaptionStateFactory(final CLACaptionViewModelV2 receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public final java.lang.Object invoke() {
        return new CaptionLoadManager(new CaptionTranslationToggleHandler(this.receiver));
    }
}
