/*
 * Draws and updates a feed ad's call-to-action button, deciding from the ad in dataChannel whether
 * it shows and what label, icon, colors and bottom margin it uses. bindAweme resets per-item state
 * and, for native ads, starts a coroutine that collects ButtonAdBottomLabelStyleEvent; onDetach
 * and the next bind release that job. refreshButton and the two updateLabel methods consult
 * shouldShowLabel and the ad-type checks, then send colors through setButtonColor, which skips a
 * repeat of lastColor and reads the one-shot text color in cutSameHelper. onTouchEvent turns a
 * release that drifted past the touch slop into a cancel, so that release cannot click.
 */
package app.ui;

import Y.AAListenerS312S0100000_16;
import Y.AObjectS334S0100000_6;
import Y.ARunnableS101S0100000_16;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl;
import com.ss.android.ugc.aweme.notice.api.helper.DmNoticeProxy;
import com.ss.android.ugc.tiktok.lite.R;

import kotlinx.coroutines.JobSupport;

public class AdButtonView extends AdLabelView {
    /**
     * Press coordinates saved on ACTION_DOWN and compared with the release point in onTouchEvent.
     */
    public float touchDownX;
    public float touchDownY;
    public final ScopeHolder scope = CoroutineScopeFactory2.createScope();
    /**
     * Job of the native-ad label-style collector; bindAweme and onDetach pass it to LIZ(null) and
     * then drop the reference.
     */
    public CoroutineJob pendingJob;
    /**
     * Set on every attach and cleared after one othershow_fail event, so a DM ad with messaging
     * disabled reports at most once per attach.
     */
    public boolean dmNoticeReported;
    /**
     * Passed as the duration argument of setButtonColor; zero selects the immediate, non-animated
     * branch.
     */
    public static final int cacheMode = 0;

    @Override
    public final boolean isCompactLayout() {
        return AdUtils2.isBottomAd(dataChannel);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Re-arms the one-time DM failure report for this attach.
        this.dmNoticeReported = true;
    }

    private int getMarginBottom() {
        int alternativeMarginBottom =
                getResources().getDimensionPixelOffset(R.dimen.oc);
        AwemeRawAd awemeRawAd = dataChannel.getAwemeRawAd();
        // Defaults to the oc dimension; an ad with a positive button height replaces it with that
        // height in pixels, negated, so buttonHeight 40 gives -toPx(40).
        if (awemeRawAd != null && awemeRawAd.getButtonHeight() > 0) {
            alternativeMarginBottom = -DensityConverter.toPx(awemeRawAd.getButtonHeight());
        }
        return alternativeMarginBottom;
    }

    public static float getButtonShapePX() {
        ButtonStyleHelper.INSTANCE.getClass();
        // Corner radius is 6dp for the rounded style and 2dp otherwise.
        return DpConverter2.dpToPx(ButtonStyleHelper.isRounded() ? 6 : 2);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Only native ads start the collector job in bindAweme, so only they have a job to release
        // here.
        if (AdUtils2.isNativeAd(dataChannel)) {
            JobSupport support = this.pendingJob;
            if (support != null) {
                support.LIZ(null);
                this.pendingJob = null;
            }
        }
    }

    @Override
    public final boolean isAdButtonAnimated() {
        // An ad that is missing or is a CTA ad never animates, and a full-screen ad always does;
        // any other non-excluded ad animates only for animation types 1 and 3, so type 2 returns
        // false.
        if (dataChannel == null || dataChannel.getAwemeRawAd() == null || AdUtils2.isCtaAd(
                dataChannel)) {
            return false;
        }
        if (AdUtils2.isFullScreenAd(dataChannel)) {
            return true;
        }
        return !AdUtils2.isExcludedAd(dataChannel) && (
                dataChannel.getAwemeRawAd().getAnimationType() == 1 || dataChannel.getAwemeRawAd()
                        .getAnimationType() == 3);
    }

    @Override
    public final void onShown() {
        AdEventTracker3.getInstance();
        // Slides the bottom margin to getMarginBottom and passes 300 as the animation length,
        // unlike refreshButton, which passes 0.
        BottomMarginAnimator2.animate(this, getMarginBottom(), 300, false);
    }

    @Override
    public final void refreshButton() {
        if (!shouldShowLabel()) {
            return;
        }
        prepareLabel();
        // Compact or inline layouts pin the margin to 0 and post a follow-up runnable once
        // attached; other layouts jump straight to the computed bottom margin.
        if (isCompactLayout() || AdUtils.useInlineLayout(dataChannel)) {
            AdEventTracker3.getInstance();
            BottomMarginAnimator2.animate(this, 0, 0, true);
            postWhenAttached(this, new ARunnableS101S0100000_16(this, 150), true);
        } else {
            AdEventTracker3.getInstance();
            BottomMarginAnimator2.animate(this, getMarginBottom(), 0, false);
        }
        // The default color survives only for an animated non-CTA button; CTA ads get their CTA
        // background and any other non-animated button gets the parsed ad color.
        int color = getDefaultColor();
        if (AdUtils2.isCtaAd(dataChannel) && dataChannel.getAwemeRawAd() != null) {
            color = AdCtaHelper.resolveCtaBackgroundColor(getDefaultColor(), dataChannel);
        } else if (!isAdButtonAnimated()) {
            color = ColorParser8.resolveColor(getContext(), dataChannel);
        }
        // setButtonColor may consume the pending text color; keep it for later updates
        int savedTextColor = cutSameHelper;
        setButtonColor(color, cacheMode);
        cutSameHelper = savedTextColor;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Untouchable ads fall back to standard handling without the slop filter.
        if (!AdUtils2.isTouchable(dataChannel)) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action passes straight through.
        if (action != 0) {
            if (action == 1) {
                double distance = Math.hypot(motionEvent.getX() - this.touchDownX,
                        motionEvent.getY() - this.touchDownY);
                Context context = getContext();
                // Falls back to the app context when getContext returns null, so the touch slop
                // can still be read.
                if (context == null) {
                    AppContextHolder20.INSTANCE.getClass();
                    context = AppContextHolder20.getAppContext();
                }
                // only a release close to the press point counts as a click
                if (distance >= ViewConfiguration.get(context).getScaledTouchSlop()) {
                    // A far release ends the gesture without a click.
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    // Hands the superclass a cancel copy instead of the release and then recycles
                    // the copy; returning false reports the event as unhandled.
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    return false;
                }
                return super.onTouchEvent(motionEvent);
            }
        } else {
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void updateLabelForWebUrl(boolean z) {
        // Nothing is updated while atName is null.
        if (this.atName == null) {
            return;
        }
        // Deep-link ads always show the label; z false applies the themed zd color, while z true
        // keeps the current color and refreshes only the text and icon.
        if (AdUtils2.isDeepLinkAd(dataChannel)) {
            setLabelVisibility(View.VISIBLE);
            setTopViewLivePlayingViewVisible(View.VISIBLE);
            if (!z) {
                setButtonColor(ThemeUtils.resolveAttr(R.attr.zd, getContext()),
                        cacheMode);
            }
            setLabelText(AdUtils2.getLabelStyle(dataChannel));
            if (this.iconView != null) {
                this.iconView.setImageResource(R.drawable.bd4);
            }
        } else if (!AdUtils2.isWebUrlAd(dataChannel)) {
        } else {
            // A web-URL ad with an empty URL hides the label; with a URL it takes the ad color
            // (unless z) and the agent label text.
            if (!TextUtils.isEmpty(dataChannel.getAwemeRawAd().getWebUrl())) {
                setTopViewLivePlayingViewVisible(View.GONE);
                if (!z) {
                    setButtonColor(
                            ColorParser8.resolveColor(getContext(), dataChannel),
                            cacheMode);
                }
                AdEventTracker3.getInstance();
                setLabelText(AiAgentUtils.getAgentLabel(getContext(), dataChannel, false));
                iconView.setImageResource(R.drawable.cis);
                return;
            }
            setLabelVisibility(View.GONE);
        }
    }

    @Override
    public void setLabelVisibility(int i) {
        // Making the button visible marks the ad's CTA as first shown, for ad traffic only.
        if (i == View.VISIBLE && AwemeExtKt.isAdTraffic(dataChannel)) {
            dataChannel.getAwemeRawAd().setIsCTAFirstShown(true);
        }
        int visibility = getVisibility();
        setVisibility(i);
        // Hands the old and new visibility to AttachInfoRecomputeHelper after the change.
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, i, this);
        View slotView = getSlotView();
        if (slotView != null) {
            Object tag = slotView.getTag(R.id.e_s);
            // An Integer under e_s pins the slot's visibility: an absent or matching pin applies i
            // to the slot and clears e_t, while a differing pin leaves the slot alone and records
            // i under e_t.
            if (!(tag instanceof Integer) || ((Integer) tag).intValue() == i) {
                ViewUtils5.setVisibility(i, slotView);
                slotView.setTag(R.id.e_t, null);
                return;
            }
            slotView.setTag(R.id.e_t, Integer.valueOf(i));
        }
    }

    @Override
    public final boolean shouldShowLabel() {
        FeedParam2 feedParam = cameraProxy;
        // Checks run in order and the first match wins; page type 7000 hides DM ads before the
        // deep-link and notice cases can show them.
        if (feedParam != null && feedParam.getPageType() == 7000 && AdUtils2.isDmAd(dataChannel)) {
            return false;
        }
        if (AdUtils2.isDeepLinkAd(dataChannel)) {
            return true;
        }
        // Notice ads show unless their component type is 5 or they are form ads.
        if (AdUtils2.isNoticeAd(dataChannel) &&
                (dataChannel == null || dataChannel.getAwemeRawAd() == null || dataChannel.getAwemeRawAd().getComponentType() != 5) && !AdUtils2.isFormAd(dataChannel)) {
            return true;
        }
        // From here the ad must be ad traffic with button type 0 and an animation type other than
        // -1; for example, animation type -1 hides the label even when a web URL is set.
        if (dataChannel == null || !AwemeExtKt.isAdTraffic(dataChannel) ||
                dataChannel.getAwemeRawAd() == null || dataChannel.getAwemeRawAd().getButtonType() != 0 || dataChannel.getAwemeRawAd().getAnimationType() == -1) {
            return false;
        }
        if (!TextUtils.isEmpty(dataChannel.getAwemeRawAd().getWebUrl())) {
            return true;
        }
        if (AdUtils2.isPhoneAd(dataChannel) || AdUtils2.isAppAd(
                dataChannel)) {
            return true;
        }
        // A DM ad shows only while the proxy exists and DM is not disabled; otherwise it still
        // falls through to the mini-app check.
        if (AdUtils2.isDmAd(dataChannel)) {
            boolean dmNoticeReported2 = this.dmNoticeReported;
            DmNoticeProxy proxy = DmNoticeProxyImpl.getProxy();
            if (proxy != null && !proxy.isDmDisabled()) {
                return true;
            }
            // report the failed direct-message CTA once per attach
            if (dmNoticeReported2 && dataChannel != null) {
                AwemeRawAd awemeRawAd = dataChannel.getAwemeRawAd();
                if (awemeRawAd != null) {
                    this.dmNoticeReported = false;
                    AdEventBuilder2 event = AdEventFactory2.newEvent("draw_ad", "othershow_fail", awemeRawAd);
                    event.putParam("dm_not_enabled", "failed_detail_reason");
                    event.send();
                }
            }
        }
        if (AdUtils2.isMiniAppAd(dataChannel)) {
            return true;
        }
        return false;
    }

    @Override
    public final void updateLabelForDeepLink(Boolean bool) {
        if (this.atName == null) {
            return;
        }
        // Web-URL ads are left to updateLabelForWebUrl.
        if (AdUtils2.isWebUrlAd(dataChannel)) {
            return;
        }
        if (AdUtils2.isFormAd(dataChannel) && !shouldShowLabel()) {
            return;
        }
        if (AdUtils2.isNoticeAd(dataChannel)) {
            setLabelVisibility(View.VISIBLE);
            setTopViewLivePlayingViewVisible(View.VISIBLE);
            // bool must not be null, because !bool unboxes it; true keeps the current color and
            // resets only the text.
            if (!bool) {
                setButtonColor(ColorParser8.resolveAltColor(getContext(), dataChannel),
                        cacheMode);
                setLabelText(AdUtils2.getLabelStyleAlt(dataChannel));
            } else {
                setLabelText(AdUtils2.getLabelStyleAlt(dataChannel));
            }
            iconView.setImageResource(R.drawable.bd4);
        } else if (dataChannel == null || dataChannel.getAwemeRawAd() == null) {
            setLabelVisibility(View.GONE);
        } else {
            // The ad types that shouldShowLabel accepts keep the label, and their color and agent
            // text are refreshed only when bool is false and shouldRefreshLabel agrees; any other
            // ad is hidden.
            if (!TextUtils.isEmpty(dataChannel.getAwemeRawAd().getWebUrl()) ||
                    AdUtils2.isPhoneAd(dataChannel) || AdUtils2.isAppAd(dataChannel) || AdUtils2.isDmAd(dataChannel) || AdUtils2.isMiniAppAd(dataChannel)) {
                if (!bool && AdFeatureChecker.shouldRefreshLabel(dataChannel)) {
                    setButtonColor(ColorParser8.resolveColor(getContext(), dataChannel),
                            cacheMode);
                    AdEventTracker3.getInstance();
                    setLabelText(AiAgentUtils.getAgentLabel(getContext(), dataChannel, false));
                }
                setTopViewLivePlayingViewVisible(View.GONE);
                return;
            }
            setLabelVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ba4;
    }

    @Override
    public final void bindAweme(Aweme aweme, FeedParam2 feedParam) {
        View slotView = getSlotView();
        if (slotView != null) {
            // Clears the slot's visibility pin before binding, so a pin left by the previous item
            // cannot block the new one.
            slotView.setTag(R.id.e_s, null);
        }
        super.bindAweme(aweme, feedParam);
        // Releases the previous item's collector job even when the new item is not native.
        JobSupport previousJob = this.pendingJob;
        if (previousJob != null) {
            previousJob.LIZ(null);
            this.pendingJob = null;
        }
        if (!AdUtils2.isNativeAd(aweme)) {
            return;
        }
        ScopeHolder scopeHolder = this.scope;
        AObjectS334S0100000_6 aObjectS334S0100000_6 = new AObjectS334S0100000_6(this, 130);
        // Launches the label-style collector in this view's scope on the message dispatcher and
        // keeps its job for onDetach and the next bind.
        this.pendingJob = CoroutineLauncher6.launch(scopeHolder, MessageScopeLauncher.dispatcher, null, new AdEventCollector(ButtonAdBottomLabelStyleEvent.class, aObjectS334S0100000_6, null), 2);
    }

    @Override
    public final void setButtonColor(int i, int i2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getButtonShapePX());
        // Skips a color already applied; a lastColor of 0 never counts as applied, so a zero color
        // is reapplied on every call.
        if (lastColor != 0 && lastColor == i) {
            return;
        }
        lastColor = i;
        // Native ads get only the plain background, and their text and icon are left as they are.
        if (AdUtils2.isNativeAd(dataChannel)) {
            gradientDrawable.setColor(i);
            setBackground(gradientDrawable);
        } else if (i2 == 0) {
            gradientDrawable.setColor(i);
            setBackground(gradientDrawable);
            if (AdUtils2.isWebUrlAd(dataChannel) || !isAdButtonAnimated()) {
                labelText.setTextColor(ThemeUtils.resolveAttr(R.attr.e5, getContext()));
                iconView.setImageResource(R.drawable.bd4);
                setIconTinted(true);
            } else if (AdUtils.useDefaultLabelStyle(dataChannel)) {
                labelText.setTextColor(ThemeUtils.resolveAttr(R.attr.e5, getContext()));
                iconView.setImageResource(R.drawable.bd4);
                setIconTinted(true);
            } else {
                iconView.setImageResource(R.drawable.cis);
                // cutSameHelper is a one-shot text and icon color: it is used once and reset to 0,
                // so the next call falls back to the themed e8 color.
                if (cutSameHelper != 0) {
                    labelText.setTextColor(this.cutSameHelper);
                    iconView.setColorFilter(this.cutSameHelper);
                    cutSameHelper = 0;
                    setIconTinted(true);
                    return;
                }
                labelText.setTextColor(ThemeUtils.resolveAttr(R.attr.e8, getContext()));
                setIconTinted(false);
            }
        } else {
            // A nonzero duration animates from the current background color to i over i2, passing
            // a listener built on this view.
            gradientDrawable.setColor(getBackGroundColor());
            ViewAnimationUtils3.animateBackground(this, gradientDrawable, getBackGroundColor(), i, i2, new AAListenerS312S0100000_16(this, 1));
            if (AdUtils2.isWebUrlAd(dataChannel) || !isAdButtonAnimated()) {
                labelText.setTextColor(ThemeUtils.resolveAttr(R.attr.e5, getContext()));
                iconView.setImageResource(R.drawable.bd4);
                setIconTinted(true);
                return;
            }
            labelText.setTextColor(ThemeUtils.resolveAttr(R.attr.e8, getContext()));
            iconView.setImageResource(R.drawable.cis);
            setIconTinted(false);
        }
    }

    public AdButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, cacheMode);
        int i = ColorResolver2
                .resolveColor(context, R.color.bw);
        // A non-empty FeedCtaBgColor string overrides the bw resource color; a string that
        // Color.parseColor rejects is reported, and the resource color is kept.
        String str = (String) FeedCtaBgColor.value.getValue();
        if (!TextUtils.isEmpty(str)) {
            try {
                i = Color.parseColor(str);
            } catch (Exception unused) {
                ErrorReporter22.report();
            }
        }
        setDefaultColor(i);
    }

    private View getSlotView() {
        // Only a parent that is a View and a GroupClickable counts as the slot; otherwise
        // visibility changes stay on this button alone.
        if (getParent() instanceof View && (getParent() instanceof GroupClickable)) {
            return (View) getParent();
        }
        return null;
    }
}
