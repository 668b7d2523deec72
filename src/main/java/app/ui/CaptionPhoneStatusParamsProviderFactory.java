/*
 * Zero-argument factory that creates a new
 * CLACaptionAssemV2$captionCommonPhoneStatusParamsProvider$2$1 bound to the stored assembler on
 * every invoke. Nothing is cached, so repeated calls yield distinct objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2$captionCommonPhoneStatusParamsProvider$2$1;

import kotlin.jvm.functions.Function0;

public final class CaptionPhoneStatusParamsProviderFactory extends LambdaBase implements Function0 {

    public final CLACaptionAssemV2 assembler;

    public CaptionPhoneStatusParamsProviderFactory(final CLACaptionAssemV2 assembler) {
        super(0);
        this.assembler = assembler;
    }

    @Override
    public final Object invoke() {
        return new CLACaptionAssemV2$captionCommonPhoneStatusParamsProvider$2$1(this.assembler);
    }
}
