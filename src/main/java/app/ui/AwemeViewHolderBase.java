/*
 * Base RecyclerView holder for feed cards that owns a SmartImageView cover and forwards pause,
 * resume, stop, visibility and attach state to it. Two gates decide whether dynamic covers may be
 * used: a static one built from profile settings, and a per-holder one that also checks network
 * monitoring, Wi-Fi and tier settings. Subclasses set coverView. The pause, resume, stop and
 * visibility methods do nothing when it is null, while onAttachChanged and resetCover expect it to
 * be set.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class AwemeViewHolderBase<T> extends RecyclerView.ViewHolder implements FeedCardHolder {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Currently bound item; the cover-loading subclass reads its video when caching cover data.
     */
    public Aweme aweme;
    /**
     * Value returned by isAttached; this class never assigns it.
     */
    public boolean attached;
    /**
     * Target image view for the cover; it may be null, and most forwarding methods check for that.
     */
    public SmartImageView coverView;

    /**
     * Returns false while CacheSwitch is on. Otherwise it returns true unless the numeric setting
     * equals 1 or the device is in the low-memory tier. In those two cases the
     * profile_aweme_post_use_dynamic_cover flag decides, with a default of false.
     */
    public static boolean isProfileDynamicCoverEnabled() {
        if (CacheSwitch.isEnabled()) {
            return false;
        }
        boolean enabled = SettingsCache3.getBoolean("profile_aweme_post_use_dynamic_cover", false);
        boolean forced = ((Number) NumPaddingSettingRP.setting.getValue()).intValue() == 1;
        if (!forced && !TierSettings.lowMemory) {
            return true;
        }
        return enabled;
    }

    public AwemeViewHolderBase(View view) {
        super(view);
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    public boolean canShowDynamicCover() {
        if (CacheSwitch.isEnabled()) {
            return false;
        }
        this.itemView.getContext();
        boolean monitoring;
        // If querying the monitor throws, the code treats it as not monitoring, so the Wi-Fi check
        // is skipped.
        try {
            monitoring = NetworkMonitor.INSTANCE.isActive();
        } catch (Exception unused) {
            monitoring = false;
        }
        // While the network is monitored, dynamic covers need Wi-Fi
        if (monitoring && !NetworkStateHolder.isWifiConnected(this.itemView.getContext())) {
            return false;
        }
        TierConfig tierConfig = TierSettings.config;
        // When the use_dynamic_cover key has no stored value, the default is true for kids holders
        // and, for other holders, true only outside lite mode.
        return SettingsCache3.getBoolean("use_dynamic_cover", this instanceof KidsAwemeViewHolder || !TierSettings.liteMode);
    }

    @Override
    public final void pauseCover() {
        SmartImageView smartImageView = this.coverView;
        if (smartImageView != null) {
            smartImageView.pause();
        }
    }

    @Override
    public final void stopCoverAnimation() {
        // Checks the cover, its controller and its animatable in turn. Only animatables that
        // implement AnimationControl are stopped; any other kind is left running.
        BitmapTarget bitmapTarget = this.coverView;
        if (bitmapTarget == null) {
            return;
        }
        if (bitmapTarget.getController() == null) {
            return;
        }
        if (this.coverView.getController().getAnimatable() == null) {
            return;
        }
        Animatable animatable = this.coverView.getController().getAnimatable();
        if (animatable instanceof AnimationControl) {
            ((AnimationControl) animatable).stopAnimation();
        }
    }

    @Override
    public final void resumeCover() {
        SmartImageView smartImageView = this.coverView;
        if (smartImageView != null) {
            smartImageView.resume();
        }
    }

    @Override
    public void onAttachChanged(boolean z) {
        // Assumes coverView is non-null; this method does not check it.
        this.coverView.setAttached(z);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        SmartImageView smartImageView = this.coverView;
        if (smartImageView != null) {
            smartImageView.setUserVisibleHint(z);
        }
    }

    /**
     * Ignores both arguments and only clears the cover's user-visible hint; coverView must already
     * be set.
     */
    public final void resetCover(int i, Object obj) {
        this.coverView.setUserVisibleHint(false);
    }
}
