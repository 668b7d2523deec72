package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;

public final class AltMdFormatFactory extends LambdaBase<BDDateFormat> implements Function0<BDDateFormat> {
    public AltMdFormatFactory() {
        super(0);
    }

    @Override
    public BDDateFormat invoke() {
        return new BDDateFormat("M/D");
    }
}
