/*
 * Tracks the top spacing of a horizontally shown video from two inputs, orientation changes and
 * cross-room link events. Link events take priority: once one is stored, orientation changes are
 * ignored until a reset event clears it. Each accepted link event recomputes the bottom spacing
 * and the overall spacing; resolveLinkCrossRoomEvent returns false when it changes nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.room.VideoOrientationChangeChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostPublicScreenMinHeightSetting;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalVideoResolver {
    public static final int DEFAULT_VALUE = 0;
    public int defaultTopSpacing;
    public final LayerContext host;
    public boolean hasCoHost;
    public CrossRoomLinkEvent linkEvent;
    public boolean hasLinkEvent;
    public boolean isVideoHorizontal;
    public int lastBonusHeight;
    public final int mvpHeight;
    public int overallTopSpacing;
    public final int topSpacingBase;
    public int videoHorizontalBottomTopSpacing;

    public HorizontalVideoResolver(LayerContext layerContext) {
        this.host = layerContext;
        // Base added on top when the caller asks for MVP height: dimen ac6 plus the host's top
        // offset, fixed at construction.
        this.topSpacingBase = this.host.getContext().getResources().getDimensionPixelSize(R.dimen.ac6) + this.host.topOffset;
        // 36dp in pixels, added to the overall spacing when co-host height is requested.
        this.mvpHeight = (int) DisplayUtils3.dpToPx(36.0f);
    }

    public final void onOrientationChanged(OrientationEvent orientationEvent) {
        // Orientation data applies only while no link event is active, so it cannot override
        // spacing set by a link.
        if (!this.hasLinkEvent) {
            // A valid event with positive spacing marks the video horizontal and also stores the
            // spacing as the default restored later.
            if (orientationEvent.isValid() && orientationEvent.spacing > 0) {
                this.isVideoHorizontal = true;
                this.hasCoHost = true;
                this.overallTopSpacing = orientationEvent.spacing;
                this.defaultTopSpacing = orientationEvent.spacing;
                this.videoHorizontalBottomTopSpacing = orientationEvent.spacing;
            } else {
                this.isVideoHorizontal = false;
                this.hasCoHost = false;
                this.overallTopSpacing = 0;
                this.videoHorizontalBottomTopSpacing = 0;
            }
        }
    }

    public final boolean resolveLinkCrossRoomEvent(CrossRoomLinkEvent crossRoomLinkEvent, boolean z, boolean z2, boolean z3, int i) {
        // Null or any type other than 0, 2, 4, 5 or 6 resets to orientation-based state; for
        // example, type 3 takes this branch.
        if (crossRoomLinkEvent == null || (!(crossRoomLinkEvent.type == 0) && (crossRoomLinkEvent == null || !(crossRoomLinkEvent.type == 2 || crossRoomLinkEvent.type == 4 || crossRoomLinkEvent.type == 5 || crossRoomLinkEvent.type == 6)))) {
            this.linkEvent = null;
            // The horizontal state reverts to what the last orientation event set.
            this.isVideoHorizontal = this.hasCoHost;
            this.hasLinkEvent = false;
            if (this.isVideoHorizontal) {
                OrientationEvent orientationEvent = (OrientationEvent) this.host.getDataChannel().cd0(VideoOrientationChangeChannel.class);
                Integer spacing;
                int topSpacing;
                // The orientation data channel is preferred. If it has no event or no spacing, the
                // remembered default is used instead.
                if (orientationEvent != null && (spacing = orientationEvent.spacing) != null) {
                    topSpacing = spacing;
                } else {
                    topSpacing = this.defaultTopSpacing;
                }
                this.videoHorizontalBottomTopSpacing = topSpacing;
                this.overallTopSpacing = topSpacing;
            } else {
                this.videoHorizontalBottomTopSpacing = 0;
                this.overallTopSpacing = 0;
            }
        } else if (crossRoomLinkEvent.ended) {
            this.linkEvent = crossRoomLinkEvent;
            this.hasLinkEvent = true;
            this.isVideoHorizontal = false;
            this.videoHorizontalBottomTopSpacing = 0;
            this.overallTopSpacing = 0;
        } else if (crossRoomLinkEvent.type == 6) {
            return false;
        } else {
            // A non-positive top margin is rejected unchanged.
            if (crossRoomLinkEvent.topMargin <= 0) {
                return false;
            }
            CrossRoomLinkEvent crossRoomLinkEvent2 = this.linkEvent;
            // Skips the work when margin, MVP flag and bonus height match the stored event and the
            // PK has not ended; a pkEnd of true always forces a recompute.
            if (crossRoomLinkEvent2 != null && crossRoomLinkEvent2.topMargin == crossRoomLinkEvent.topMargin && crossRoomLinkEvent2.mvpEnabled == crossRoomLinkEvent.mvpEnabled && !z && i == this.lastBonusHeight) {
                return false;
            }
            this.linkEvent = crossRoomLinkEvent;
            int i3 = crossRoomLinkEvent.topMargin;
            // In landscape, when vO() is true, the margin becomes two thirds of the screen height
            // minus 56dp; a 1800px screen gives 1200 minus 56dp in pixels.
            if (LiveUtilsKt.isLandscapeOrientation(DisplayUtils3.orientationMode)) {
                if (ServiceLocator26.locate(IHostPad.class).vO()) {
                    i3 = ((DisplayUtils3.getScreenHeight() * 2) / 3) - ((int) DisplayUtils3.dpToPx(56.0f));
                }
            }
            int screenHeight = DisplayUtils3.getScreenHeight();
            Logger26.info("PublicScreen", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("topMargin = ").append(i3).append(" screenHeight = ").append(screenHeight)));
            // Caps the margin so at least the configured minimum height stays below it. With a
            // 2000px screen and a 400px minimum, 1800 is clamped to 1600.
            int minHeightDp = screenHeight - ((int) DisplayUtils3.dpToPx(LiveCoHostPublicScreenMinHeightSetting.INSTANCE.minHeightDp()));
            if (i3 > minHeightDp) {
                i3 = minHeightDp;
            }
            this.videoHorizontalBottomTopSpacing = i3;
            // MVP and bonus additions apply only while the PK is live. Bonus height is added only
            // when bw() is false.
            if (crossRoomLinkEvent.mvpEnabled && !z) {
                int i4 = i3;
                if (z2) {
                    i4 += this.topSpacingBase;
                }
                if (!ServiceLocator26.locate(ILiveMatchService.class).bw()) {
                    i4 += i;
                }
                i3 = i4;
            }
            // Remembered so the duplicate check above can detect a changed bonus height.
            this.lastBonusHeight = i;
            // For example, a margin of 1600 with no additions, co-host height requested, a 108px
            // mvpHeight and an extraOffset of 0 gives 1708.
            this.overallTopSpacing = i3 + (z3 ? this.mvpHeight : 0) + crossRoomLinkEvent.extraOffset;
            this.hasLinkEvent = true;
            this.isVideoHorizontal = true;
        }
        Logger26.debug("HorizontalVideoResolver", "resolveLinkCrossRoomEvent, linkCrossRoomEvent=" + crossRoomLinkEvent + ", pkEnd=" + z + ", needAddMvpHeight=" + z2 + ", needAddCoHostHeight=" + z3 + ", bonusTaskHeight=" + i + ", isVideoHorizontal=" + this.isVideoHorizontal + ", overallTopSpacing = " + this.overallTopSpacing + ", videoHorizontalBottomTopSpacing=" + this.videoHorizontalBottomTopSpacing + ", screenHeight = " + DisplayUtils3.getScreenHeight());
        return true;
    }
}
