/*
 * Fills in and shows one referral banner layout. bind reads the banner from the page cache by key
 * and inflates the layout from the given stub once. It then sizes two top margins from the screen
 * height, applies the picture at bannerIndex to the image, title and button, and hides the four
 * sibling views it was handed. resetViews reverses those visibility changes, and bind calls it
 * first to restore the siblings of the previous binding. playAnimation loads and plays that
 * picture's animation and sends show events, while onHide logs whether the banner was clicked and
 * stops the animation.
 */
package app.ui;

import merged.MergedAnimatorListener;
import merged.MergedClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.Animation;
import com.bytedance.touchpoint.api.model.Content;
import com.bytedance.touchpoint.api.model.FeedButton;
import com.bytedance.touchpoint.api.model.FeedCommonPicture;
import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.bytedance.touchpoint.api.model.Title;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReferralBannerView3 implements BannerViewHost {
    /**
     * Banner from the last successful bind, read by playAnimation; a later bind that returns early
     * leaves the earlier banner here.
     */
    public ReferralFeedBanner banner;
    public FrameLayout container;
    public Context context;
    /**
     * Reported as is_click by onHide and reset to false there.
     */
    public boolean clicked = false;
    /**
     * Index into the banner's feedCommonPictures; -1 until the first bind.
     */
    public int bannerIndex = -1;
    /**
     * Inflated banner layout, created once from the first stub passed to bind; null means it has
     * not been inflated yet.
     */
    public View rootView;
    public DraweeImageView imageView;
    public TuxTextView titleView;
    public LottieView animationView;
    public TuxTextView buttonView;
    /**
     * bgView, view4, view5 and view6 are sibling views handed in by bind: hidden while this banner
     * shows and made visible again by resetViews.
     */
    public View bgView;
    public View view4;
    public View view5;
    public View view6;

    /**
     * resetViews runs before the new views are stored, so it acts on the views from the previous
     * bind. An early return on a null context or a missing banner leaves this banner hidden and
     * those earlier siblings visible.
     */
    @Override
    public final void bind(ViewStub stub, String str, Context context, int bannerIndex, View bgView, View view4, View view5, View view6, String cacheId) {
        resetViews();
        if (context == null) {
            return;
        }
        ReferralFeedBanner banner = PageCacheUtils.cacheFor(cacheId).getBanner(str);
        if (banner == null) {
            return;
        }
        this.banner = banner;
        this.context = context;
        this.bannerIndex = bannerIndex;
        this.bgView = bgView;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        // The layout resource is set on every call, but the stub is inflated only while rootView
        // is null, since a ViewStub can be inflated just once.
        stub.setLayoutResource(R.layout.fw5);
        if (this.rootView == null) {
            View inflate = stub.inflate();
            this.rootView = inflate;
            this.imageView = inflate != null ? (DraweeImageView) inflate.findViewById(R.id.dnk) : null;
            View view = this.rootView;
            this.titleView = view != null ? (TuxTextView) view.findViewById(R.id.dni) : null;
            View view2 = this.rootView;
            this.animationView = view2 != null ? (LottieView) view2.findViewById(R.id.dnj) : null;
            View view3 = this.rootView;
            this.buttonView = view3 != null ? (TuxTextView) view3.findViewById(R.id.yma) : null;
            View containerRoot = this.rootView;
            this.container = containerRoot != null ? (FrameLayout) containerRoot.findViewById(R.id.dnl) : null;
            View clickRoot = this.rootView;
            // The root gets a click handler that does nothing and a long-click handler that
            // returns true, so long presses on it are reported as handled.
            if (clickRoot != null) {
                ViewUtils5.setClickListener(EmptyClickListener5.INSTANCE, clickRoot);
            }
            View longClickRoot = this.rootView;
            if (longClickRoot != null) {
                longClickRoot.setOnLongClickListener(ConsumeLongClickListener3.INSTANCE);
            }
        } else {
            // On reuse the root is made visible again, because resetViews hid it.
            ViewUtils5.setViewVisibility(0, this.rootView);
        }
        // Top margins of the picture container and the button follow the screen height
        Context context2 = this.context;
        Resources resources;
        DisplayMetrics displayMetrics;
        Integer screenHeight;
        int heightOrFallback;
        // Once display metrics are found, the boxed height is never null, so the negative fallback
        // is used only when the context, resources or metrics are null.
        if (context2 != null && (resources = context2.getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null) {
            screenHeight = displayMetrics.heightPixels;
            if (screenHeight != null) {
                heightOrFallback = screenHeight;
            } else {
                heightOrFallback = -PageCacheUtils.dpToPx(378.0d, this.context);
            }
        } else {
            screenHeight = null;
            heightOrFallback = -PageCacheUtils.dpToPx(378.0d, this.context);
        }
        // Example: a 2000-pixel height, with dpToPx giving 132 for 44 and 174 for 58, yields 800 -
        // 132 - 174 = 494, truncated to int when applied.
        double containerTopMargin = heightOrFallback * 0.4d - PageCacheUtils.dpToPx(44.0d, this.context) - PageCacheUtils.dpToPx(58.0d, this.context);
        // The button margin uses 0.7 of the height and a fallback based on 108 rather than 378;
        // with the same numbers and dpToPx(42) at 126 it is 1400 + 126 - 174 = 1352.
        double buttonTopMargin = (screenHeight != null ? screenHeight.intValue() : -PageCacheUtils.dpToPx(108.0d, this.context)) * 0.7d
                + PageCacheUtils.dpToPx(42.0d, this.context) - PageCacheUtils.dpToPx(58.0d, this.context);
        View containerView = this.container;
        ViewGroup.LayoutParams layoutParams;
        if (containerView != null) {
            layoutParams = containerView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // The margin is written only when the container's params are MarginLayoutParams; otherwise
        // null is passed on to the update helper.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = (int) containerTopMargin;
            }
        } else {
            marginLayoutParams = null;
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            ViewUtils5.updateLayoutParams(frameLayout, marginLayoutParams);
        }
        View buttonLayoutView = this.buttonView;
        ViewGroup.LayoutParams layoutParams2;
        if (buttonLayoutView != null) {
            layoutParams2 = buttonLayoutView.getLayoutParams();
        } else {
            layoutParams2 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2;
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.topMargin = (int) buttonTopMargin;
            }
        } else {
            marginLayoutParams2 = null;
        }
        TuxTextView tuxTextView = this.buttonView;
        if (tuxTextView != null) {
            ViewUtils5.updateTextLayoutParams(tuxTextView, marginLayoutParams2);
        }
        ReferralFeedBanner referralFeedBanner = this.banner;
        if (referralFeedBanner != null) {
            // When the flag is on, the cached task for key 8 is cast to BannerService2 and shown
            // if present.
            if (FeatureFlags92.isEnabled()) {
                BannerService2 bannerService2 = (BannerService2) IncentiveManagerHolder.INSTANCE.getCachedTask(8);
                if (bannerService2 != null) {
                    bannerService2.show();
                }
            }
            List<FeedCommonPicture> list = referralFeedBanner.feedCommonPictures;
            // A null picture list gives a null picture, and each text, color and image setter
            // below is then passed null.
            FeedCommonPicture feedCommonPicture = list != null ? ListProtector.get(list, this.bannerIndex) : null;
            DraweeImageView draweeImageView = this.imageView;
            if (draweeImageView != null) {
                // The values 0 and 8 given to the visibility helpers match View.VISIBLE and
                // View.GONE.
                ViewUtils5.setImageVisibility(draweeImageView, 0);
            }
            if (this.imageView != null) {
                this.imageView.setImageURI(feedCommonPicture != null ? feedCommonPicture.bgImage : null);
            }
            TextView textView = this.titleView;
            if (textView != null) {
                String titleText = null;
                if (feedCommonPicture != null) {
                    Title title = feedCommonPicture.title;
                    if (title != null) {
                        titleText = title.text;
                    }
                }
                textView.setText(titleText);
            }
            TuxTextView tuxTextView2 = this.titleView;
            if (tuxTextView2 != null) {
                tuxTextView2.setFontType(24);
            }
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                ColorParser6 colorParser6 = ColorParser6.INSTANCE;
                String titleColor = null;
                if (feedCommonPicture != null) {
                    Title title2 = feedCommonPicture.title;
                    if (title2 != null) {
                        titleColor = title2.color;
                    }
                }
                textView2.setTextColor(ColorParser6.parseColor(colorParser6, titleColor));
            }
            TextView textView3 = this.buttonView;
            if (textView3 != null) {
                String buttonText = null;
                if (feedCommonPicture != null) {
                    FeedButton feedButton = feedCommonPicture.button;
                    if (feedButton != null) {
                        Content content = feedButton.content;
                        if (content != null) {
                            buttonText = content.text;
                        }
                    }
                }
                textView3.setText(buttonText);
            }
            TextView textView4 = this.buttonView;
            if (textView4 != null) {
                ColorParser6 colorParser62 = ColorParser6.INSTANCE;
                String buttonColor = null;
                if (feedCommonPicture != null) {
                    FeedButton feedButton2 = feedCommonPicture.button;
                    if (feedButton2 != null) {
                        Content content2 = feedButton2.content;
                        if (content2 != null) {
                            buttonColor = content2.color;
                        }
                    }
                }
                textView4.setTextColor(ColorParser6.parseColor(colorParser62, buttonColor));
            }
            View textView5 = this.buttonView;
            if (textView5 != null) {
                ColorParser6 colorParser63 = ColorParser6.INSTANCE;
                String bgColor = null;
                if (feedCommonPicture != null) {
                    FeedButton feedButton3 = feedCommonPicture.button;
                    if (feedButton3 != null) {
                        bgColor = feedButton3.bgColor;
                    }
                }
                textView5.setBackgroundColor(ColorParser6.parseColor(colorParser63, bgColor));
            }
            View view7 = this.buttonView;
            if (view7 != null) {
                // The outline provider together with clipToOutline clips the button's drawing,
                // including its background color, to that outline.
                view7.setOutlineProvider(new RoundedOutlineProvider9(this, 0));
            }
            View view8 = this.buttonView;
            if (view8 != null) {
                view8.setClipToOutline(true);
            }
            TuxTextView tuxTextView3 = this.buttonView;
            if (tuxTextView3 != null) {
                ViewUtils5.setClickAction(tuxTextView3, new MergedClickListener(this, referralFeedBanner, cacheId, feedCommonPicture, 0));
            }
            ExposureReporter2 exposureReporter2 = FeedInfraHolder.sharedService;
            if (exposureReporter2 != null) {
                // Exposure is reported for bgView and view4 before they are hidden below.
                exposureReporter2.report(this.bgView, ExposureScene.RISK_TOKEN_V_UG_REFER_CLC);
            }
            ExposureReporter2 exposureReporter22 = FeedInfraHolder.sharedService;
            if (exposureReporter22 != null) {
                exposureReporter22.report(this.view4, ExposureScene.RISK_TOKEN_V_UG_REFER_CLC);
            }
            View view9 = this.bgView;
            if (view9 != null) {
                // All four sibling views are hidden while this banner shows; resetViews undoes
                // this.
                ViewUtils5.setViewVisibility(8, view9);
            }
            View view10 = this.view5;
            if (view10 != null) {
                ViewUtils5.setViewVisibility(8, view10);
            }
            View view11 = this.view6;
            if (view11 != null) {
                ViewUtils5.setViewVisibility(8, view11);
            }
            View view12 = this.view4;
            if (view12 != null) {
                ViewUtils5.setViewVisibility(8, view12);
            }
        }
    }

    /**
     * Logs the disappear event with is_click as "1" or "0" when the touch point API is available.
     * It then stops and clears the animation and resets clicked, so the next showing starts
     * unclicked.
     */
    @Override
    public final void onHide() {
        TouchPointApiHolder touchPointApi = IncentiveManagerHolder.INSTANCE.getTouchPointApi();
        if (touchPointApi != null) {
            HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("is_click", this.clicked ? "1" : "0");
            touchPointApi.logEvent("screen_time_banner_disappear", linkedHashMap);
        }
        LottieView lottieView = this.animationView;
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        View view = this.animationView;
        if (view != null) {
            view.clearAnimation();
        }
        this.clicked = false;
    }

    /**
     * Uses the picture at bannerIndex of the last bound banner. If that picture has an animation
     * with a non-empty path, the file is opened and loaded as a composition with lottieMd5, and a
     * success listener applies it to the view. If the picture is missing, the view's playAnimation
     * still runs whenever the view exists, followed by a show call and an action log.
     */
    @Override
    public final void playAnimation() {
        List<FeedCommonPicture> list;
        ReferralFeedBanner referralFeedBanner = this.banner;
        Object result = null;
        FeedCommonPicture feedCommonPicture = referralFeedBanner != null && (list = referralFeedBanner.feedCommonPictures) != null ? ListProtector.get(list, this.bannerIndex) : null;
        int count = 0;
        configure: {
            if (feedCommonPicture != null) {
                Animation animation = feedCommonPicture.animation;
                if (animation != null) {
                    String str = animation.path;
                    // A null or empty path skips loading and goes straight to configuring the
                    // view.
                    if (str != null && str.length() != 0) {
                        try {
                            CacheFileInputStream inputStream = new CacheFileInputStream(animation.path);
                            LottieView lottieView = this.animationView;
                            if (lottieView != null) {
                                CompositionTask<LottieComposition2> fromStream = CompositionLoader.fromStream(inputStream, animation.lottieMd5);
                                fromStream.addSuccessListener(new LottieSuccessListener(lottieView, 0));
                                fromStream.addFailureListener(new CompositionFailureListener(0));
                                // result stays null when the view is absent, so no failure is seen
                                // and configuration still runs, with each step checking for a null
                                // view.
                                result = lottieView;
                            }
                            ResultCompat.constructor_impl(result);
                        } catch (Throwable th) {
                            result = new ResultFailure(th);
                            ResultCompat.constructor_impl(result);
                        }
                        // The view is left unconfigured when the animation file could not be loaded
                        if (ResultCompat.exceptionOrNull_impl(result) != null) {
                            break configure;
                        }
                    }
                    if (this.animationView != null) {
                        this.animationView.setRepeatCount(0);
                    }
                    if (this.animationView != null) {
                        this.animationView.setFrame(0);
                    }
                    if (this.animationView != null) {
                        this.animationView.addAnimatorListener(new MergedAnimatorListener(this, 0));
                    }
                    if (this.animationView != null) {
                        this.animationView.setFailureListener(NoOpFailureListener.INSTANCE);
                    }
                    if (this.animationView != null) {
                        this.animationView.setImageAssetsFolder(animation.path);
                    }
                }
            }
        }
        if (this.animationView != null) {
            this.animationView.playAnimation();
        }
        ReferralFeedBanner referralFeedBanner2 = this.banner;
        int type;
        if (referralFeedBanner2 != null) {
            type = referralFeedBanner2.type;
            // A banner without a count sends 0; with no banner, type and count are both 0.
            Integer num = referralFeedBanner2.count;
            if (num != null) {
                count = num;
            }
        } else {
            type = 0;
        }
        TaskExecutor9.execute(new TouchPointShowCall<>(type, count));
        ReferralFeedBanner referralFeedBanner3 = this.banner;
        if (referralFeedBanner3 != null) {
            int intValue = referralFeedBanner3.type;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // The action log is sent only when a banner is bound, with an empty map and an empty
            // final argument.
            ActionLogger4.logEvent(intValue, linkedHashMap, null, null, null, "");
        }
    }

    /**
     * True only when the root has been inflated and is currently VISIBLE; a root hidden by
     * resetViews reports false.
     */
    @Override
    public final boolean isShowing() {
        View view = this.rootView;
        return view != null && view.getVisibility() == 0;
    }

    /**
     * Hides the banner root and shows the sibling views stored by the last bind; before any bind,
     * every view field is null and nothing changes.
     */
    @Override
    public final void resetViews() {
        View view = this.rootView;
        if (view != null) {
            ViewUtils5.setViewVisibility(8, view);
        }
        View view2 = this.bgView;
        if (view2 != null) {
            ViewUtils5.setViewVisibility(0, view2);
        }
        View view3 = this.view5;
        if (view3 != null) {
            ViewUtils5.setViewVisibility(0, view3);
        }
        View view4 = this.view6;
        if (view4 != null) {
            ViewUtils5.setViewVisibility(0, view4);
        }
        View view5 = this.view4;
        if (view5 != null) {
            ViewUtils5.setViewVisibility(0, view5);
        }
    }
}
