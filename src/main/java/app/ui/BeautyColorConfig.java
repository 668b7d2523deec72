/*
 * Holds slider color resource ids plus bar height in dp and label size in sp, which are read when
 * sliders are styled.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyColorConfig {
    public int primaryColor = R.color.zk;
    public int secondaryColor = R.color.xk;
    public float barHeight = 3.0f;
    public float textSize = 12.0f;
    public final QuadCallback colorArray = QuadCallback.createArray(3);
}
