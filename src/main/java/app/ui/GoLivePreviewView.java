/*
 * Decoration holder whose layout is the R.layout.hka resource; construction is left to
 * DecorHolder.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class GoLivePreviewView extends DecorHolder {
    @Override
    public final int getLayoutId() {
        return R.layout.hka;
    }

    public GoLivePreviewView(Context context) {
        super(context);
    }
}
