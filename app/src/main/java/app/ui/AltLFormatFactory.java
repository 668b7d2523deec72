/*
 * Supplies a zero-argument function that builds a new BDDateFormat from a fixed pattern string,
 * used by DateFormatHolderAlt.lFormat.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AltLFormatFactory extends Lambda<BDDateFormat> implements Function0<BDDateFormat> {
    public AltLFormatFactory() {
        super(0);
    }

    @Override
    public BDDateFormat invoke() {
        return new BDDateFormat("l");
    }
}
