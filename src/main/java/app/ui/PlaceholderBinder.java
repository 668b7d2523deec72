/*
 * Card holder that only supplies layout R.layout.aap and keeps the base binding.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderBinder extends BaseCardHolder<Object> {
    @Override
    public final int getLayoutId2() {
        return R.layout.aap;
    }
}
