/*
 * Shows a countdown to the next rank refresh in a card that widens to fit the countdown text and
 * later narrows back. setUpText reads the total and step durations for the rank type, derives the
 * base class's delays from the step and sets the first text.
 * setUpFirstContainerWidthChangeAnimation measures the text at the full and step-reduced times,
 * and playWidthAnimation uses those widths, so it must run afterwards. onAnimationsStarted runs a
 * step-long timer whose ticks rewrite the text through CountdownTextUpdater, and formatCountdown
 * builds the strings.
 */
package app.ui;

import Y.AUListenerS211S0200000_34;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

/**
 * A banner that displays a countdown until the next rank refresh and
 * animates the card width to fit the countdown text.
 */
public final class RankCountdownCard extends RankEntranceBaseAnimator {

    /**
     * The whole countdown in milliseconds; it is zero when no config entry exists.
     */
    public long totalDurationMs;

    /**
     * The length of one displayed step in milliseconds, 5000 when no config entry exists.
     */
    public long stepDurationMs;

    /**
     * The right card's width with the full-time text; the first width animation ends here.
     */
    public int fullTextWidth;

    /**
     * The right card's width with the time left after one step; the narrowing animation starts
     * from here.
     */
    public int reducedTextWidth;

    public RankCountdownCard(CardView baseCard, RankAnimationManager manager) {
        super(baseCard, manager);
    }

    @Override
    public final void setUpText(RankEntranceState state) {
        RankTypeV2 rankType;
        // Prefers the previous rank's type and falls back to the current rank detail's type, which
        // must then be non-null.
        if (state.previousRank == null || (rankType = state.previousRank.rankType) == null) {
            rankType = state.rankDetail.rankType;
        }

        int type = rankType.type;
        // bgColor is passed as the scenario type, and formatCountdown compares the same value with
        // the CountdownScenario types.
        CountdownEntry durationEntry = RankTimeConfigProvider.getEntry(type, this.manager.owner.context, state.bgColor);
        this.totalDurationMs = (durationEntry != null ? durationEntry.durationSeconds : 0) * 1000L;
        CountdownEntry stepEntry = RankTimeConfigProvider.getEntry(type, this.manager.owner.context, state.bgColor);
        long stepMs = (stepEntry != null ? stepEntry.stepSeconds : 5) * 1000L;
        this.stepDurationMs = stepMs;
        // All delays derive from the step. With the 5 s default, the start delay is 4500 ms, the
        // slow start and width delays are 5000 ms, and the post-color delay is 5500 ms.
        this.startDelayMs = stepMs - 500L;
        this.slowStartDelayMs = stepMs;
        this.delayAfterColorMs = 500L + stepMs;
        this.delayBeforeWidthMs = stepMs;
        RankEntranceHolder.applyRankIcon(this, this.bottomIcon, state, true, false, 8);
        this.liveIconHolder.setText(formatCountdown(state.bgColor, this.totalDurationMs));
    }

    @Override
    public final void setUpFirstContainerWidthChangeAnimation(RankEntranceState state) {
        // The current laid-out width is kept so playWidthAnimation can return the card to it.
        this.containerStartWidth = this.baseCard.getWidth();
        this.rightText.setText(formatCountdown(state.bgColor, this.totalDurationMs));
        RankEntranceHolder.measureView(this.rightCard);
        this.fullTextWidth = this.rightCard.getMeasuredWidth();
        // The card is measured again at one step less; for example, a total of 3,600,000 and a
        // step of 5000 measure the text for 3,595,000 ms.
        this.rightText.setText(formatCountdown(state.bgColor, this.totalDurationMs - this.stepDurationMs));
        RankEntranceHolder.measureView(this.rightCard);
        this.reducedTextWidth = this.rightCard.getMeasuredWidth();
        final ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.containerStartWidth, this.fullTextWidth});
        animator.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
        animator.setStartDelay(0);
        animator.setDuration(750);
        animator.addUpdateListener((new AUListenerS211S0200000_34(this, animator, 9)));
        animator.addListener(new AnimatorSwitchListener(this, 3));
        this.containerWidthAnimator = animator;
        animator.start();
    }

    @Override
    public final void onAnimationsStarted(RankEntranceState state) {
        // The timer spans one step. CountdownTextUpdater turns each tick's remaining time into the
        // overall time left.
        CountdownTimer3 timer = new CountdownTimer3(this.stepDurationMs);
        timer.listener = new CountdownTextUpdater(this, state);
        timer.start();
    }

    @Override
    public final void playWidthAnimation(RankEntranceState state) {
        final ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.reducedTextWidth, this.containerStartWidth});
        animator.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
        long startDelay;
        // While already animating, the narrowing waits only 250 ms; otherwise it waits
        // delayBeforeWidthMs, which is one full step.
        if (this.animating) {
            startDelay = 250L;
        } else {
            startDelay = this.delayBeforeWidthMs;
        }

        animator.setStartDelay(startDelay);
        animator.setDuration(750);
        animator.addUpdateListener((new AUListenerS211S0200000_34(this, animator, 10)));
        animator.addListener(new AnimatorSwitchListener(this, 4));
        this.containerWidthStepAnimator = animator;
        animator.start();
    }

    /**
     * type picks the scenario. Midday sprint start returns a fixed string, while midday sprint
     * countdown and the default path choose a day, hour or minute format by size.
     */
    public static String formatCountdown(int type, long remainingMs) {
        if (type == CountdownScenario.RANKING_MIDDAY_SPRINT_START.getType()) {
            return ResourceUtils4.getStringResource(R.string.uz8);
        }
        if (type == CountdownScenario.RANKING_MIDDAY_SPRINT_COUNTDOWN.getType()) {
            // The branch is picked from truncated seconds, but the digits come from (remainingMs +
            // 499) / 1000, which rounds to the nearest second with exact halves rounding down:
            // 1500 ms gives 1 s and 1501 ms gives 2 s.
            long seconds = remainingMs / 1000L;
            if (seconds >= 86400L) {
                // The day format drops seconds; 90,061,000 ms gives 1 day, 1 hour and 1 minute.
                long rounded = (remainingMs + 499L) / 1000L;
                long days = rounded / 86400L;
                long rest = rounded % 86400L;
                long hours = rest / 3600L;
                long minutes = rest % 3600L / 60L;
                return ResourceUtils4.getStringFormatted(R.string.uz7, ResourceUtils4.getStringFormatted(R.string.nl9, days, hours, minutes));
            }
            if (seconds >= 3600L) {
                long rounded = (remainingMs + 499L) / 1000L;
                long hours = rounded / 3600L;
                long rest = rounded % 3600L;
                long minutes = rest / 60L;
                long secs = rest % 60L;
                return ResourceUtils4.getStringFormatted(R.string.uz7, ResourceUtils4.getStringFormatted(R.string.nl_, hours, minutes, secs));
            }
            // Only minutes and seconds are shown; for example, 125,400 ms rounds to 125 s and
            // prints 2m 5s.
            long rest = (remainingMs + 499L) / 1000L % 3600L;
            long minutes = rest / 60L;
            long secs = rest % 60L;
            return ResourceUtils4.getStringFormatted(R.string.uz7,
                    StringBuilderPool.release(StringBuilderPool.obtain().append(minutes).append("m ").append(secs).append('s')));
        }

        long seconds = remainingMs / 1000L;
        if (seconds >= 86400L) {
            // A name resolved for this key replaces the bundled pattern; a null result falls back
            // to the resource string.
            String resolved = CardNameResolver.getInstance().resolveName("pm_mt_Weekly_refresh");
            String pattern = resolved == null ? ResourceUtils4.getStringResource(R.string.n8p) : resolved;
            long rounded = (remainingMs + 499L) / 1000L;
            long days = rounded / 86400L;
            long rest = rounded % 86400L;
            long hours = rest / 3600L;
            long minutes = rest % 3600L / 60L;
            // The pattern receives days, hours and minutes in that order, so a resolved pattern
            // must expect three arguments.
            return ViewUtils5.formatString(pattern, Arrays.copyOf(new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes)}, 3));
        }
        if (seconds >= 3600L) {
            long rounded = (remainingMs + 499L) / 1000L;
            long hours = rounded / 3600L;
            long rest = rounded % 3600L;
            long minutes = rest / 60L;
            long secs = rest % 60L;
            return ResourceUtils4.getStringFormatted(R.string.nmb, ResourceUtils4.getStringResource(R.string.ol0),
                    ResourceUtils4.getStringFormatted(R.string.nl_, hours, minutes, secs));
        }
        // The same override rule applies here, with a pattern that receives minutes and seconds.
        String resolved = CardNameResolver.getInstance().resolveName("pm_mt_hourly_refresh");
        String pattern = resolved == null ? ResourceUtils4.getStringResource(R.string.o99) : resolved;
        long rest = (remainingMs + 499L) / 1000L % 3600L;
        long minutes = rest / 60L;
        long secs = rest % 60L;
        return ViewUtils5.formatString(pattern, Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(secs)}, 2));
    }
}
