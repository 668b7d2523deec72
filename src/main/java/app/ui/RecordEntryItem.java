/*
 * Presents a fixed item in a media list, built around a RecordConfig. It always uses layout d1p,
 * is always enabled, always asks for gray treatment, never spans the full row, and has no image
 * view. Its gray, dynamic-init, position and first-screen hooks do nothing.
 */
package app.ui;

import Y.ACListenerS145S0100000_27;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class RecordEntryItem implements MediaItemPresenter {
    /**
     * Set by setAlbumActivity and read by RecordStartCallback2, which starts recording only while
     * this field is non-null. Being transient, it is skipped by Java serialization.
     */
    public transient Activity activity;

    public final RecordConfig recordConfig;

    public RecordEntryItem(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
    }

    @Override
    public void setAlbumActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int layoutRes() {
        return R.layout.d1p;
    }

    @Override
    public View getImageView() {
        return null;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public View.OnClickListener getClickListener() {
        // Each call builds a new listener wrapping this item with the number 205.
        return new ACListenerS145S0100000_27(this, 205);
    }

    @Override
    public boolean needGray() {
        return true;
    }

    @Override
    public void onSetGray() {

    }

    @Override
    public void onRecoverFromGray() {
    }

    @Override
    public void dynamicInitView(View view) {
    }

    @Override
    public boolean needFullSpan() {
        return false;
    }

    @Override
    public void setViewPosition(int i) {

    }

    @Override
    public void onFirstScreenLoaded(int i) {

    }
}
