/*
 * Zero-argument Kotlin function returning the theme attribute id R.attr.dp, which LazyDimens wraps
 * as lazyColorAttrB.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorAttrB extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public Integer invoke() {
        return R.attr.dp;
    }

    public ColorAttrB() {
        super(0);
    }
}
