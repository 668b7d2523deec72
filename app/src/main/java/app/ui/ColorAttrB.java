package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.jvm.functions.Function0;

public final class ColorAttrB extends LambdaBase<Integer> implements Function0<Integer> {
    @Override
    public Integer invoke() {
        // Yields an attribute id, not a color. Nothing here resolves it.
        return R.attr.dp;
    }

    public ColorAttrB() {
        super(0);
    }
}
