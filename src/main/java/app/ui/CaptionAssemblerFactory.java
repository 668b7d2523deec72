/*
 * Zero-argument factory that builds a new CaptionClickListener for the stored assembler on every
 * invoke. Repeated calls give distinct listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.jvm.functions.Function0;

public final class CaptionAssemblerFactory extends LambdaBase implements Function0 {

    public final CLACaptionAssemV2 assembler;

    public CaptionAssemblerFactory(final CLACaptionAssemV2 assembler) {
        super(0);
        this.assembler = assembler;
    }

    @Override
    public final Object invoke() {
        return new CaptionClickListener(this.assembler);
    }
}
