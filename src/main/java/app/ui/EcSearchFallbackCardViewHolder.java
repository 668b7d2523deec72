/*
 * Renders a search fallback card as a paged carousel whose background gradient follows the colour
 * taken from each loaded page bitmap, plus a voucher line with an optional underline under its
 * bold part. Binding runs through onBind, then onBindExtra (views, colours, click listeners), then
 * onBindAwemeExtra. onBindAwemeExtra pushes the first voucher into the view model's
 * voucherLiveData and, when the voucher has an id, subscribes searchQueryListener to the claim
 * success event. onHide undoes both registrations. pageColors holds one colour per page index;
 * onBitmapLoaded grows it on demand and getPageColor reads it back.
 */
package app.ui;

import Y.AObjectS283S0200000_29;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedCardParams;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardVoucher;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardVoucherInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import X._0SUM;
import X._15A9;

import kotlin.text.a0;

import app.ecommerce.clicks.AjS78S0500000_29;

public final class EcSearchFallbackCardViewHolder extends EcSearchFeedCardBase {

    public CountDownDisposable claimDisposable;
    public final FallbackSearchQueryListener searchQueryListener;
    /**
     * Kept so that onHide can remove the same observer instance that onBindAwemeExtra registered.
     */
    public AObjectS283S0200000_29 voucherObserver;
    /**
     * Set in onBindExtra, and null when the layout lacks the view; setVoucherText checks it for
     * null before every use.
     */
    public TuxTextView voucherText;

    public SmartImageView underlineImage;
    public ActionTextView actionView;

    public final int defaultColor;
    /**
     * Starts with 10 slots of defaultColor. onBitmapLoaded swaps in a larger array whenever an
     * index falls outside the current one, so the array only ever grows.
     */
    public int[] pageColors;
    public final int viewType;
    /**
     * Built once per holder with the parent view group, and attached to the pager in setupPager.
     */
    public final VoucherPagerListener pageChangeListener;

    public EcSearchFallbackCardViewHolder(ViewGroup viewGroup, Fragment fragment) {
        super(viewGroup, fragment);
        this.defaultColor = 0xFFF2C261;

        // Prefilling means getPageColor returns defaultColor for pages 0 to 9 before their bitmaps
        // arrive.
        int[] colors = new int[10]; // Initial size
        int i = 0;
        do {
            colors[i++] = this.defaultColor;
        } while (i < 10);
        this.pageColors = colors;
        this.pageChangeListener = new VoucherPagerListener(this, viewGroup);
        // Returned unchanged by getViewType.
        this.viewType = 101;
        this.searchQueryListener = new FallbackSearchQueryListener(this);
    }

    @Override
    public final void onBind(EcSearchFallbackCardData cardData, Aweme aweme) {
        super.onBind(cardData, aweme);
        if (this.claimDisposable != null) {
            this.claimDisposable.dispose();
        }
    }

    @Override
    public final void onBindExtra(Aweme aweme, FeedEcCardConfig config, FeedEcCardStyle cardStyle) {

        // Only the first coupon style is used. When the list is null, couponStyle stays null and
        // both colour lookups below receive a null hex string.
        List<FeedEcCardStyle.FeedEcCardCouponStyle> couponStyles = cardStyle.couponStyle;
        FeedEcCardStyle.FeedEcCardCouponStyle couponStyle = null;
        if (couponStyles != null) {
            couponStyle = ListUtils17.firstOrNull(couponStyles);
        }

        TuxTextView voucherTextView = (TuxTextView) this.container.findViewById(R.id.thl);
        if (voucherTextView != null) {
            // setVoucherText calls the same factory with 700 instead of 400 to measure the bold
            // segment; the two calls differ only in that weight argument.
            Typeface typeface = TypefaceFactory2.createTypeface(0.0f, 400, 16.0f, 0.0f, 16.0f, 0.0f, 0, null, 224);
            if (typeface != null) {
                voucherTextView.setTypeface(typeface);
            }

            String textColorHex = (couponStyle != null) ? couponStyle.voucherTextColor : null;
            // This call passes "#F6F6F6" in the slot where the underline call below passes null. A
            // null result leaves the view's current text colour in place.
            Integer textColor = FeedCardStyler.resolveColor(null, null, textColorHex, "#F6F6F6");
            if (textColor != null) {
                voucherTextView.setTextColor(textColor.intValue());
            }

            // Both click listeners use AjS78S0500000_29 wrapped by setThrottledClickListener. They
            // differ only in the target view and the trailing 19 or 20.
            AjS78S0500000_29 clickListener = new AjS78S0500000_29(this, voucherTextView, aweme, config, cardStyle, 19);
            ViewUtils5.setThrottledClickListener(clickListener, voucherTextView);
        }
        // Assigned even when null. With no view of this id, setVoucherText sets no text and
        // measures no prefix width.
        this.voucherText = voucherTextView;

        SmartImageView underlineView = (SmartImageView) this.container.findViewById(R.id.thk);
        if (underlineView != null) {
            String underlineColorHex = (couponStyle != null) ? couponStyle.underlineColor : null;
            // With no underline colour in the style, including when couponStyle is null, the
            // underline is black at 0.2 alpha; a resolved colour tints it at full alpha.
            Integer colorInt = FeedCardStyler.resolveColor(null, null, underlineColorHex, null);
            if (colorInt != null) {
                float alpha = 1.0f;
                ViewUtils5.setViewAlpha(underlineView, alpha);
                underlineView.setColorFilter(colorInt);
            } else {
                float alpha = 0.2f;
                ViewUtils5.setViewAlpha(underlineView, alpha);
                underlineView.setColorFilter(Color.BLACK);
            }
        }
        this.underlineImage = underlineView;

        ActionTextView actionTextView = (ActionTextView) this.container.findViewById(R.id.thi);
        if (actionTextView != null) {
            AjS78S0500000_29 clickListener = new AjS78S0500000_29(this, actionTextView, aweme, config, cardStyle, 20);
            ViewUtils5.setThrottledClickListener(clickListener, actionTextView);
        }
        this.actionView = actionTextView;
    }

    @Override
    public final void onBindAwemeExtra(Aweme aweme) {
        FeedEcSearchCardVoucher voucher;
        FeedEcCardData cardData;
        FeedEcSearchCardData searchData;
        List<FeedEcSearchCardVoucher> vouchers;

        // Every link from cardModel down to the first voucher must be present. If any is null, or
        // no first voucher is found, nothing is observed, posted or subscribed.
        EcSearchFallbackCardModel cardModel = this.cardModel;
        if (cardModel != null) {
            cardData = cardModel.cardData;
            if (cardData != null) {
                searchData = cardData.searchData;
                if (searchData != null) {
                    vouchers = searchData.cardSearchVoucher;
                    if (vouchers != null && ((voucher = ListUtils17.firstOrNull(vouchers)) != null)) {
                        // A new observer is created on every call and stored for onHide. It
                        // observes with the fragment as lifecycle owner, so LiveData delivers to
                        // it only while that fragment is at least started.
                        AObjectS283S0200000_29 observer = new AObjectS283S0200000_29(this, aweme, 2);
                        this.voucherObserver = observer;
                        if ((observer != null)) {
                            ObservableListModel viewModel = this.getViewModel4();
                            MutableLiveData mutableLiveData = viewModel.voucherLiveData;
                            Fragment fragment = this.fragment;
                            mutableLiveData.observe(fragment, observer);
                        }
                        FeedEcSearchCardVoucherInfo voucherInfo = voucher.voucherInfo;
                        // Missing fields become defaults rather than nulls: empty strings for the
                        // type id, value and valid-time text, -1 for costType and 0 for the end
                        // time. daInfo and feedCardParams may stay null.
                        String voucherTypeId = "";
                        if (voucherInfo != null) {
                            if (voucherInfo.voucherTypeId != null) {
                                voucherTypeId = voucherInfo.voucherTypeId;
                            }
                        }
                        String voucherValue = voucher.feedCardVoucherValue;
                        if (voucherValue == null) {
                            voucherValue = "";
                        }
                        int costType = -1;
                        if (voucherInfo != null) {
                            if (voucherInfo.costType != null) {
                                int costTypeVal = voucherInfo.costType;
                                costType = costTypeVal;
                            }
                        }
                        long usableEndSeconds = 0L;
                        FeedEcSearchCardVoucherInfo endTimeInfo = voucher.voucherInfo;
                        if (endTimeInfo != null) {
                            if (endTimeInfo.usableEndTime != null) {
                                long endTime = endTimeInfo.usableEndTime;
                                usableEndSeconds = endTime;
                            }
                        }
                        // Scaled by 1000 in long arithmetic: 1,700,000,000 becomes
                        // 1,700,000,000,000. A missing end time stays 0.
                        long endTimeMs = usableEndSeconds * 1000L;

                        FeedEcSearchCardVoucherInfo validInfo = voucher.voucherInfo;
                        String validTimeStr = "";
                        String voucherId = null;
                        if (validInfo != null) {
                            if (validInfo.validTimeText != null) {
                                validTimeStr = validInfo.validTimeText;
                            }
                            voucherId = validInfo.voucherId;
                        }
                        // Only whether voucherId is empty is passed into CardClickTarget, and the
                        // same flag decides the event subscription below.
                        boolean voucherIdEmpty = StringUtil7.isEmpty(voucherId);

                        String daInfo = null;
                        FeedEcSearchCardVoucherInfo voucherInfoDa = voucher.voucherInfo;
                        if (voucherInfoDa != null) {
                            if (voucherInfoDa.daInfo != null) {
                                daInfo = voucherInfoDa.daInfo;
                            }
                        }
                        FeedCardParams feedCardParams = voucher.feedCardParams;

                        CardClickTarget clickTargetData = new CardClickTarget(voucherTypeId, voucherValue, costType, endTimeMs, validTimeStr, voucherIdEmpty, daInfo, feedCardParams);

                        ObservableListModel viewModel = this.getViewModel4();
                        MutableLiveData mutableLiveData = viewModel.voucherLiveData;
                        // setValue is the main-thread LiveData setter. It notifies the active
                        // observers, including the one just registered when the fragment is
                        // started.
                        mutableLiveData.setValue(clickTargetData);

                        // Only vouchers with a non-empty id listen for the claim success event.
                        // onHide unsubscribes this same listener instance.
                        if (!voucherIdEmpty) {
                            EventBus4 eventBus = EventBus4.getInstance();
                            FallbackSearchQueryListener listener = this.searchQueryListener;
                            eventBus.subscribe("ec_search_vouchers_claim_success_event", listener);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getHorizontalPadding() {
        int screenH = DisplayUtils.getScreenHeight(this.container.getContext());
        int screenW = DisplayUtils.getScreenWidth(this.container.getContext());

        Integer pageMarginDp = 45;
        int pageMarginPx = DimensionUtils2.toPx(DpConverter2.toDp(pageMarginDp));
        int adjacentOffset = screenW - pageMarginPx * 2;

        Integer bottomMarginDp = 374;
        int bottomMarginPx = DimensionUtils2.toPx(DpConverter2.toDp(bottomMarginDp));
        int height = screenH - bottomMarginPx;

        int cardWidth = adjacentOffset;
        // The card side is the smaller of two values: the width left after two 45-unit margins,
        // and the height left after a 374-unit margin. The padding is what remains of the screen
        // width after that side plus two 10-unit gutters, split in half. Example: a 1080x2340
        // screen with conversions giving 90, 748 and 20 yields 1080-180=900, 2340-748=1592, min
        // 900, 900+40=940, and (1080-940)/2=70.
        int min = Math.min(cardWidth, height);

        int paddingPx = DimensionUtils2.toPx(DpConverter2.toDp(10));
        int totalPaddingPx = paddingPx * 2;
        int cardWidth2 = min + totalPaddingPx;

        int available = screenW - cardWidth2;
        int padding = available / 2;

        return padding;
    }

    @Override
    public final void setupPager() {
        int paddingPx = this.getHorizontalPadding();

        // Returns without configuring anything when the pager is not found. Otherwise its first
        // child is cast to RecyclerView, which is where the padding goes.
        _15A9 viewPager = (_15A9) FeedCardStyler.findViewSafely(R.id.ti3, this.container);
        if ((viewPager == null)) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);

        int topPadding = 0;
        int bottomPadding = 0;
        // Equal padding on both sides, with clipToPadding off, lets the RecyclerView draw the
        // neighbouring pages inside the padding, so they stay partly visible beside the centred
        // one.
        recyclerView.setPadding(paddingPx, topPadding, paddingPx, bottomPadding);
        boolean clip = false;
        recyclerView.setClipToPadding(clip);

        // StackPageTransformer2 is added before EcPageMarginTransformer. The combined _0SUM
        // becomes the pager's single page transformer, and the same pageChangeListener is then
        // passed to LJI and LIZIZ in that order.
        _0SUM compositeTransformer = new _0SUM();

        StackPageTransformer2 stackTransformer = new StackPageTransformer2();
        compositeTransformer.LIZIZ(stackTransformer);

        int marginDp = 16;
        int marginDimen = DimensionUtils2.toPx(DpConverter2.toDp(marginDp));
        EcPageMarginTransformer marginTransformer = new EcPageMarginTransformer(marginDimen);
        compositeTransformer.LIZIZ(marginTransformer);

        viewPager.setPageTransformer(compositeTransformer);

        VoucherPagerListener listener = this.pageChangeListener;
        viewPager.LJI(listener);
        viewPager.LIZIZ(listener);
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final int getPageColor(int index) {
        // Indexes pageColors directly. The array never has fewer than 10 slots, and onBitmapLoaded
        // grows it to cover every index it stores.
        return this.pageColors[index];
    }

    public final void applyGradientBackground(int color) {
        // Only the hue of the input is kept. The top stop uses saturation 0.5 and value 0.8, and
        // the bottom stop 0.05 and 0.95, so the gradient runs from a stronger tint down to a pale
        // one of the same hue.
        float[] hsvTop = new float[3];
        Color.colorToHSV(color, hsvTop);
        float hue = hsvTop[0];
        float satTop = 0.5f;
        float valTop = 0.8f;
        float[] top = new float[]{hue, satTop, valTop};
        int topColor = Color.HSVToColor(top);

        float hBottom = hsvTop[0];
        float satBottom = 0.05f;
        float valBottom = 0.95f;
        float[] bottom = new float[]{hBottom, satBottom, valBottom};
        int bottomColor = Color.HSVToColor(bottom);

        View viewContainer = this.container;
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE and gradient type 0 is LINEAR_GRADIENT, so with
        // TOP_BOTTOM the first colour sits at the top. Each call builds a new drawable that
        // replaces the container background.
        drawable.setShape(0);
        drawable.setGradientType(0);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        drawable.setOrientation(orientation);

        int[] colors = new int[]{topColor, bottomColor};
        drawable.setColors(colors);

        viewContainer.setBackground(drawable);
    }

    /**
     * fullText sets what the view shows. text is only scanned for the bold markers that place the
     * underline, so the two strings can differ.
     */
    public final void setVoucherText(String text, CharSequence fullText, boolean underlineBold,
                                     boolean replaceRange, Integer spanStart, Integer spanEnd,
                                     String replacement) {

        TuxTextView tempVoucherText = this.voucherText;

        // The replaced form is used only when fullText, replaceRange and all three span arguments
        // are present. spanStart and spanEnd must lie within fullText, or
        // SpannableStringBuilder.replace throws. For example, "ABCDE" with 1, 3 and "x" shows
        // "AxDE". Otherwise fullText is shown as given.
        if (fullText != null && replaceRange && spanStart != null && spanEnd != null && replacement != null) {
            if (tempVoucherText != null) {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(fullText);
                int start = spanStart;
                int end = spanEnd;
                spannableBuilder.replace(start, end, replacement);
                tempVoucherText.setText(spannableBuilder);
            }
        } else {
            if (tempVoucherText != null) {
                tempVoucherText.setText(fullText);
            }
        }

        // When underlineBold is false, the underline view is left exactly as it was, neither shown
        // nor hidden.
        if (!underlineBold) {
            return;
        }

        int boldStartIdx = a0.LJJIL(text, "<b>", 0, false, 6);
        int boldEndIdx = a0.LJJIL(text, "</b>", 0, false, 6);

        boolean atStart = boldStartIdx != -1;
        boolean atEnd = boldEndIdx != -1;
        boolean validIndices = atStart && atEnd;
        boolean validOrder = boldStartIdx < boldEndIdx;

        // The underline is hidden unless both positions differ from -1 and the first is below the
        // second.
        if ((!validIndices) || (!validOrder)) {
            SmartImageView tempUnderlineImage = this.underlineImage;
            if (tempUnderlineImage != null) {
                ViewVisibilityUtils.hide(tempUnderlineImage);
            }
            return;
        }

        // 3 is the length of "<b>". If the two positions are 4 and 9, contentStart is 7 and
        // boldText is text.substring(7, 9), which is two characters.
        int contentStart = boldStartIdx + 3;
        String boldText = text.substring(contentStart, boldEndIdx);

        // Empty bold content, where the two positions are exactly 3 apart, also hides the
        // underline.
        boolean boldEmpty = boldText.length() == 0;
        if (boldEmpty) {
            SmartImageView tempUnderlineImage = this.underlineImage;
            if (tempUnderlineImage != null) {
                ViewVisibilityUtils.hide(tempUnderlineImage);
            }
            return;
        }

        String prefixText = a0.LJJLIL(text, "<b>", text);

        // The bold width is measured on a copy of the view's paint, so switching it to the 700
        // weight leaves the view's own paint untouched. Without a voucherText, the copy keeps
        // default paint settings.
        TextPaint paint = new TextPaint();
        TuxTextView tempVoucherText2 = this.voucherText;
        if ((tempVoucherText2 != null)) {
            TextPaint currentPaint = tempVoucherText2.getPaint();
            if (currentPaint != null) {
                paint.set(currentPaint);
            }
        }

        Typeface boldTypeface = TypefaceFactory2.createTypeface(0.0f, 700, 16.0f, 0.0f, 16.0f, 0.0f, 0, null, 224);
        if ((boldTypeface != null)) {
            paint.setTypeface(boldTypeface);
        }

        float textDimen = paint.measureText(boldText);

        // The prefix is measured with the view's unmodified paint, so the underline starts where
        // the bold run begins in the regular face. The width stays 0 when the prefix is empty or
        // voucherText is null.
        float prefixWidth = 0f;
        boolean prefixEmpty = prefixText.length() == 0;
        if (!prefixEmpty) {
            TuxTextView tempVoucherText3 = this.voucherText;
            if (tempVoucherText3 != null) {
                TextPaint tuxPaint = tempVoucherText3.getPaint();
                if (tuxPaint != null) {
                    prefixWidth = tuxPaint.measureText(prefixText);
                }
            }
        }

        SmartImageView tempUnderlineImage2 = this.underlineImage;
        if (tempUnderlineImage2 != null) {
            View view = tempUnderlineImage2;

            ViewGroup.LayoutParams params2 = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = null;
            if (params2 instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) params2;
            }
            // If the underline's layout params are not margin params, the method returns with the
            // underline neither resized nor shown.
            if ((marginParams == null)) {
                return;
            }

            // Width and start margin are truncated to int. The height is a fixed 4-unit value from
            // the same conversion used for the other sizes.
            marginParams.width = (int) textDimen;

            int paddingDp = 4;
            int paddingPx = DimensionUtils2.toPx(DpConverter2.toDp(paddingDp));
            marginParams.height = paddingPx;

            marginParams.setMarginStart((int) prefixWidth);

            SmartImageView tempUnderlineImage3 = this.underlineImage;
            if (tempUnderlineImage3 != null) {
                ViewVisibilityUtils.show(tempUnderlineImage3);
            }

            // The underline is shown first, and then the updated params are applied through
            // ViewUtils5.applyLayoutParams.
            ViewUtils5.applyLayoutParams(view, marginParams);
            return;
        }
    }

    @Override
    public final void onBitmapLoaded(int index, Bitmap bitmap) {
        // A null bitmap returns before the base call. The base call always runs before the
        // initialized check, so an uninitialized holder still passes the bitmap to the base.
        if (bitmap == null) {
            return;
        }

        super.onBitmapLoaded(index, bitmap);

        boolean isInitialized = this.initialized;
        if (!isInitialized) {
            return;
        }

        // The colour comes from FlyMainColor.LIZ.LIZ(...).LIZIZ() on a BitmapSource3 that wraps
        // the bitmap; a null result falls back to defaultColor.
        Integer mainColorInt = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null)).LIZIZ();
        int dominantColor = 0;
        if (mainColorInt != null) {
            dominantColor = mainColorInt;

            float[] hsv = new float[3];
            Color.colorToHSV(dominantColor, hsv);

            // Grey tones (no hue and no saturation) fall back to defaultColor
            float hue = hsv[0];
            boolean isGreyscale = false;
            // Both components must be exactly 0. Pure red (hue 0, saturation 1) keeps its colour
            // because its saturation is not 0.
            if (hue == 0.0f) {
                float sat = hsv[1];
                if (sat == 0.0f) {
                    isGreyscale = true;
                }
            }
            if (isGreyscale) {
                int defaultColor = this.defaultColor;
                dominantColor = defaultColor;
            }
        } else {
            int defaultColor = this.defaultColor;
            dominantColor = defaultColor;
        }

        int[] colors = this.pageColors;
        int colorsLength = colors.length;
        boolean needExpand = index >= colorsLength;
        // The array grows to twice its length, or to index + 1 if that is larger, with the old
        // colours copied over and new slots set to defaultColor. For example, index 12 with 10
        // slots grows the array to 20.
        if (needExpand) {
            int newSize = Math.max(colorsLength * 2, index + 1);
            int[] newColors = new int[newSize];
            int fillIndex = 0;
            while (fillIndex < newSize) {
                int defaultColor = this.defaultColor;
                newColors[fillIndex++] = defaultColor;
            }

            int[] oldColors = this.pageColors;
            int oldLength = oldColors.length;
            int writeIndex = 0;
            int readIndex = 0;
            while (readIndex < oldLength) {
                int color = oldColors[readIndex];
                newColors[writeIndex++] = color;
                readIndex++;
            }
            this.pageColors = newColors;
        }

        int[] targetArray = this.pageColors;
        // The colour is stored before the background is rebuilt, so getPageColor for this index
        // returns the colour the current gradient was made from.
        targetArray[index] = dominantColor;

        this.applyGradientBackground(dominantColor);
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void onHide() {
        // Removes the observer and the listener that onBindAwemeExtra registered. The unsubscribe
        // runs even when no subscription was made for this voucher.
        AObjectS283S0200000_29 observer = this.voucherObserver;
        if ((observer != null)) {
            ObservableListModel viewModel = this.getViewModel4();
            MutableLiveData mutableLiveData = viewModel.voucherLiveData;
            mutableLiveData.removeObserver(observer);
        }

        EventBus4 eventBus = EventBus4.getInstance();
        FallbackSearchQueryListener listener = this.searchQueryListener;
        eventBus.unsubscribe("ec_search_vouchers_claim_success_event", listener);
    }
}
