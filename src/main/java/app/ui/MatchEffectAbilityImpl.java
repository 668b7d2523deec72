/*
 * Fixed settings for a match smoke effect: smoke reported off, level 4, always ready, with timings
 * read from the low-end optimization settings. It tags an avatar view with a mapped resource name
 * and starts a preload. It also forwards smoke show and hide requests to an ability looked up on
 * the host.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.ISmokeAnimationAbility;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchEffectAbilityImpl implements SmokeAnimationConfig {

    @Override
    public final boolean isSmokeEnabled() {
        return false;
    }

    @Override
    public final int getSmokeLevel() {
        return 4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void reportEvent(final AvatarImageView avatarImageView,
                                     final String url,
                                     final String resourceName) {
        // The mapped value is null when the resource name has no entry in the map.
        String text = ActionDispatcher.resourceMap.get(resourceName);
        if (avatarImageView != null) {
            // tag falls back to the raw name when no mapping exists
            avatarImageView.setTag(R.id.y5g, text != null ? text : resourceName);
        }
        // The preload gets the mapped value even when it is null or the avatar view is null; only
        // the tag falls back to the raw name.
        Preloader.load(avatarImageView, "tiktok_live_match_redesign_resource_2", text);
    }

    @Override
    public final void updateSmokeAnimation(final AbilityHost abilityHost,
                                              final boolean b,
                                              final boolean b2) {
        // A true b runs the ability's show call and a false b runs its hide call, with b2 passed
        // through unchanged. A null host or a missing ability makes either branch do nothing.
        if (b) {
            if (abilityHost != null) {
                ISmokeAnimationAbility iSmokeAnimationAbility = AbilityResolver.getAbility(abilityHost,
                        ISmokeAnimationAbility.class, (String)null);
                if (iSmokeAnimationAbility != null) {
                    iSmokeAnimationAbility.showSmokeAnimation(b2);
                }
            }
        } else if (abilityHost != null) {
            ISmokeAnimationAbility iSmokeAnimationAbility2 = AbilityResolver.getAbility(abilityHost,
                    ISmokeAnimationAbility.class, (String)null);
            if (iSmokeAnimationAbility2 != null) {
                iSmokeAnimationAbility2.hideSmokeAnimation(b2);
            }
        }
    }

    @Override
    public final long getDuration() {
        // Read from the settings singleton on every call, not cached; the start time below works
        // the same way.
        return LiveMatchLowEndOptimizationSettings.INSTANCE.getHammerCriticalInterval();
    }

    @Override
    public final long getStartTime() {
        return LiveMatchLowEndOptimizationSettings.INSTANCE.getArmiesMessageCriticalInterval();
    }
}
