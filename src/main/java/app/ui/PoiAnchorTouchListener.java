/*
 * Records which part of a Poi anchor was pressed on each touch-down, and later turns that into
 * click-tracking parameters.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.poi.PoiAnchorButtonInfo;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class PoiAnchorTouchListener implements View.OnTouchListener {
    /**
     * Starts as NORMAL and changes only on ACTION_DOWN over a recognised view. It is never reset
     * here, so a press on any other view keeps the previous area.
     */
    public PoiAnchorClickArea touchState = PoiAnchorClickArea.NORMAL;

    public final Map<String, String> buildClickParams(PoiDataStruct poiDataStruct) {
        Integer style;
        int i;
        PoiAnchorInfo videoAnchor;
        PoiAnchorButtonInfo poiAnchorButton;
        // click_type carries the CTA button style only for CTA presses. A missing link from data
        // to anchor to button passes a null style to FloatUtils.toInt, and every other area sends
        // "0".
        if (this.touchState == PoiAnchorClickArea.CTA) {
            if (poiDataStruct == null || (videoAnchor = poiDataStruct.getVideoAnchor()) == null || (poiAnchorButton = videoAnchor.getPoiAnchorButton()) == null) {
                style = null;
            } else {
                style = poiAnchorButton.getStyle();
            }
            i = FloatUtils.toInt(style);
        } else {
            i = 0;
        }
        return MapUtils5.mapOfPairs(new Pair<>("anchor_click_part", this.touchState.getAreaName()), new Pair<>("click_type", String.valueOf(i)));
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so move and up events never change the state.
        if (motionEvent != null && motionEvent.getAction() == 0 && view != null) {
            if (view.getId() == R.id.qps) {
                this.touchState = PoiAnchorClickArea.MIDDLE_TAG;
            } else if (view.getId() == R.id.qcg || view.getId() == R.id.qcj) {
                this.touchState = PoiAnchorClickArea.CTA;
                return false;
            }
        }
        // Always returns false, so the listener only observes and the view still receives the
        // touch.
        return false;
    }
}
