/*
 * Zero-argument factory that creates a new CLACaptionAssemV2$subtitleParamsProvider$2$1 for the
 * stored assembler on every invoke. Repeated calls therefore never share one provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2$subtitleParamsProvider$2$1;

import kotlin.jvm.functions.Function0;

public final class CaptionSubtitleParamsProviderFactory extends LambdaBase implements Function0 {

    public final CLACaptionAssemV2 assembler;

    public CaptionSubtitleParamsProviderFactory(final CLACaptionAssemV2 assembler) {
        super(0);
        this.assembler = assembler;
    }

    @Override
    public final java.lang.Object invoke() {
        return new CLACaptionAssemV2$subtitleParamsProvider$2$1(this.assembler);
    }
}
