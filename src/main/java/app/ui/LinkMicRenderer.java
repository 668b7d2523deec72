/*
 * Renderer contract for one link mic display mode: besides layout events it takes parsed SEI data,
 * lays video into a container with a size pair, and is released when LinkMicSeiHandler drops it.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.sei.LinkMicSei;
import com.bytedance.android.livesdk.sei.SeiAppData;

import kotlin.Pair;

public interface LinkMicRenderer extends LinkLayoutCallback {
    void applyLinkMicData(LinkMicSeiData linkMicSeiData);

    void layoutVideo(FrameLayout frameLayout, Pair<Integer, Integer> pair);

    void onAppData(SeiAppData seiAppData);

    void onLinkMicSei(LinkMicSei linkMicSei);

    void onTicketData(SeiFrameInfo seiFrameInfo);

    void release();

    void setListener(LinkMicViewCallback linkMicViewCallback);

    void detachViews();
}
