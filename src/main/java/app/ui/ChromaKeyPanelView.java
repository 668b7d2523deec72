/*
 * Contract for a chroma-key panel: pick a colour at a time and point, and turn chroma key on or
 * off with a commit mode and an optional channel callback. It can also clear, reset and hide the
 * panel.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChromaKeyPanelView extends VisibilityHost, ComponentMarker {
    void clearChroma();

    @Override
    void hide2();

    void pickColor(long time, PointF pointF, CommitMode commitMode);

    void reset();

    void setChromaKeyEnabled(boolean z, CommitMode commitMode, Function1<? super NLESegmentChromaChannel, Unit> function1);

    @Override
    LiveDataSourceAdapter<Boolean> getVisible();
}
