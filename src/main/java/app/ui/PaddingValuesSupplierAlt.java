/*
 * Function object that returns the AdaptionPaddingValues captured at construction every time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;

import kotlin.jvm.functions.Function0;

/**
 * Alternate trivial Function0 wrapping AdaptionPaddingValues.
 */
public final class PaddingValuesSupplierAlt extends LambdaBase implements Function0 {

    public final AdaptionPaddingValues values;

    public PaddingValuesSupplierAlt(AdaptionPaddingValues values) {
        super(0);
        this.values = values;
    }

    @Override
    public final Object invoke() {
        // Returns the same reference on each call, or null if null was passed to the constructor.
        return values;
    }
}
