/*
 * Contract for a link-mic session view that adds to layout control. It maps users to positions and
 * rectangles, binds views and surfaces, and tracks users joining and leaving. It also sets mute
 * and audio state, and applies or reports layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

public interface LinkMicSessionApi2 extends LinkMicLayoutController {
    Rect getPosRect(String rawUserId);

    List<PosIdentity> getPosIdentities();

    void reset();

    Pair<Integer, Rect> getPosRectPair(String rawUserId);

    /**
     * LinkMicDurationHandler calls this with each duration update it receives.
     */
    void setDuration(long j);

    void onUserJoin(LinkState2 reason, LinkUser userInfo);

    RtcEventListener getSceneState();

    void updateScene(int scene, String reason);

    void bindView(View view, boolean useOpenGl, String hashKey);

    void setUserMuted(LinkUser mutedUser, boolean isMuted);

    void setAudioEnabled(boolean z);

    void onUserLeave(LinkState2 reason, LinkUser userInfo);

    void bindSurface(LinkUser view, SurfaceView surface, Layer mode, boolean enableEye);

    /**
     * ResolutionConfigSupplier pairs this array with the current layout.
     */
    LayoutArray getLayoutArray();

    /**
     * Read by LayoutInfoSupplier when it snapshots layout state.
     */
    String getCurrentLayoutName();

    /**
     * DslLayoutListener2 passes every DSL layout update it receives to this method.
     */
    void applyLayout(DslLayout dsl);

    void updateLayoutIds(List<String> ids);

    String getLayoutId();
}
