/*
 * Function object that returns the AdaptionPaddingValues captured at construction every time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;

import kotlin.jvm.functions.Function0;

/**
 * Trivial Function0&lt;AdaptionPaddingValues&gt; that returns a captured padding values object.
 */
public final class PaddingValuesSupplier extends LambdaBase implements Function0 {

    public final AdaptionPaddingValues values;

    public PaddingValuesSupplier(AdaptionPaddingValues values) {
        super(0);
        this.values = values;
    }

    @Override
    public final Object invoke() {
        // Returns the same reference on each call, or null if null was passed to the constructor.
        return values;
    }
}
