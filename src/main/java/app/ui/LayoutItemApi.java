/*
 * Contract for a grid item that takes scroll and scale input, binds media, an NLEModel, bounds and
 * a refresher, and can change its bounds.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

public interface LayoutItemApi extends LayoutScaleListener {
    LayoutItemApi bind(LayoutItemMedia layoutItemMedia, NLEModel nleModel, Rect rect, LayoutGridRefresher layoutGridRefresher);

    void setBounds(Rect rect);
}
