/*
 * Drives a feed panel through a pinch gesture. Start marks the panel as pinching, resets scale
 * tracking and shows the pinch monitor. Scale callbacks track the latest scale and whether it ever
 * shrank, and may vibrate at 1.01 or above depending on the configured vibration type. Stop clears
 * the pinching flag, logs the gesture with its duration and final scale, passes the scale to the
 * pinch-to-clear component and hides the monitor. The panel's pinching, vibrated and
 * pinchStartTime fields are state shared with the panel.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.assem.ability.IPinchMonitorAbility;
import com.ss.android.ugc.aweme.feed.experiment.ExpandVideoConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.feed.platform.panel.clearmode.IPinchToClearModePanelComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class PinchZoomListener implements PinchZoomCallback {
    /**
     * Set when onScale reports a smaller scale than the last one during a pinch; reset at each
     * pinch start.
     */
    public boolean scaledDown;
    public final BaseListFragmentPanel panel;
    /**
     * Latest reported scale, 1.0 at rest; it is logged and passed to pinch-to-clear on stop, then
     * reset.
     */
    public float currentScale;

    public PinchZoomListener(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
        this.currentScale = 1.0f;
    }

    @Override
    public final void onPinchStart() {
        this.panel.pinchStartTime = SystemClock.elapsedRealtime();
        this.panel.pinching = true;
        // When an auto-scroll service is present, it is given the same pinching flag as the panel.
        if (AutoScrollServiceLocator.getService() != null) {
            AutoScrollServiceLocator.getService().setPinching(this.panel.pinching);
        }
        this.panel.prepareForPinch();
        this.panel.clearPinchState();
        // Resetting here keeps a previous gesture's scale and shrink flag out of this gesture's
        // log.
        this.currentScale = 1.0f;
        this.scaledDown = false;
        IPinchMonitorAbility iPinchMonitorAbilityGetPinchMonitorAbility = this.panel.getPinchMonitorAbility();
        if (iPinchMonitorAbilityGetPinchMonitorAbility != null) {
            iPinchMonitorAbilityGetPinchMonitorAbility.onShow();
        }
        // With this flag on, a normal video triggers a vibration pattern at pinch start, but only
        // if the panel still has a context.
        if (FeatureFlags.isVisibilityToastEnabled()) {
            DeferredValue<SceneFlagStore> deferredValue = SceneFlagStore.instanceHolder;
            SceneFlagStore instance = LazyInstanceProvider.getInstance();
            Aweme currentAweme = this.panel.getCurrentAweme();
            if (SceneFlagStore.isNormalVideo(currentAweme) && this.panel.getContext() != null) {
                new VibratorHelper(this.panel.getContext()).playPattern(0);
            }
        }
        // With layout preload on, the layout is released through the preloader when it is not
        // reported as preloaded for this activity.
        if (FeatureFlags.isLayoutPreloadEnabled() && !ViewPreloader.isPreloaded(R.layout.b7n, this.panel.activity)) {
            ViewPreloader.releaseView(R.layout.b7n, this.panel.activity);
        }
    }

    @Override
    public final void onPinchStop() {
        this.panel.pinching = false;
        if (AutoScrollServiceLocator.getService() != null) {
            AutoScrollServiceLocator.getService().setPinching(this.panel.pinching);
        }
        this.panel.finishPinch();
        Aweme currentAweme = this.panel.getCurrentAweme();
        // A non-positive start time means no start was recorded, so nothing is logged; the
        // duration is now minus start, for example 1600 - 1000 = 600 ms. Setting -1 afterwards
        // stops a second stop call from logging again.
        if (currentAweme != null && this.panel.pinchStartTime > 0L) {
            MediaService.instance.getLogger().logPinchZoom(this.panel.getPinchEventParams(true), currentAweme, 0, SystemClock.elapsedRealtime() - this.panel.pinchStartTime, false, null, false, this.currentScale, this.panel.getPlayerManager().isPlaying(), this.scaledDown, LazyInstanceProvider.getInstance().mapEventType(this.panel.getEventType()), this.panel.feedItem.getAid());
            this.panel.pinchStartTime = -1L;
        }
        // Pinch-to-clear gets the final scale before it is reset below, along with the current
        // item, which may be null.
        IPinchToClearModePanelComponent iPinchToClearModePanelComponent = AbilityResolver.getAbility(this.panel.abilityHost, IPinchToClearModePanelComponent.class, null);
        if (iPinchToClearModePanelComponent != null) {
            iPinchToClearModePanelComponent.handlePinchToClear(this.currentScale, currentAweme);
        }
        this.currentScale = 1.0f;
        IPinchMonitorAbility iPinchMonitorAbilityGetPinchMonitorAbility = this.panel.getPinchMonitorAbility();
        if (iPinchMonitorAbilityGetPinchMonitorAbility != null) {
            iPinchMonitorAbilityGetPinchMonitorAbility.onHide();
        }
    }

    @Override
    public final void onScaleBegin() {
    }

    @Override
    public final void onScaleChanged(float f) {
        this.currentScale = f;
        // Clearing vibrated lets the next onScale at 1.01 or above vibrate again under vibration
        // type 1.
        this.panel.vibrated = false;
        // Type 2 vibrates on every scale change at 1.01 or above; a missing config falls back to
        // the default config.
        if (f >= 1.01f && ExpandVideoHolder.isExpandOnVideoAllowed()) {
            ExpandVideoConfig expandVideoConfig = (ExpandVideoConfig) ExpandVideoHolder.configLiveData.getValue();
            if (expandVideoConfig == null) {
                expandVideoConfig = ExpandVideoHolder.DEFAULT_CONFIG;
            }
            if (expandVideoConfig.expandVibrationType == 2) {
                this.panel.vibrate();
            }
        }
    }

    @Override
    public final void onScaleEnd() {
    }

    @Override
    public final void onScale(float f) {
        BaseListFragmentPanel baseListFragmentPanel = this.panel;
        boolean pinching = baseListFragmentPanel.pinching;
        // The comparison uses the previous scale before it is overwritten: a scale of 1.4 followed
        // by 1.2 sets scaledDown.
        if (pinching && this.currentScale > f) {
            this.scaledDown = true;
        }
        this.currentScale = f;
        // Type 1 vibrates once per crossing, because vibrated stays true until onScaleChanged
        // clears it; the pinching value read on entry is used.
        if (pinching && f >= 1.01f && !baseListFragmentPanel.vibrated && ExpandVideoHolder.isExpandOnVideoAllowed()) {
            ExpandVideoConfig expandVideoConfig = (ExpandVideoConfig) ExpandVideoHolder.configLiveData.getValue();
            if (expandVideoConfig == null) {
                expandVideoConfig = ExpandVideoHolder.DEFAULT_CONFIG;
            }
            if (expandVideoConfig.expandVibrationType == 1) {
                this.panel.vibrate();
                this.panel.vibrated = true;
            }
        }
    }
}
