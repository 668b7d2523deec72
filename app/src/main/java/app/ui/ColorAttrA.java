/*
 * Zero-argument Kotlin function returning the theme attribute id R.attr.bo, which LazyDimens wraps
 * as lazyColorAttrA.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorAttrA extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public Integer invoke() {
        return R.attr.bo;
    }

    public ColorAttrA() {
        super(0);
    }
}
