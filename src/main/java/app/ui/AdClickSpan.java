package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Clickable span with two flavours selected by {@link #mode}.
 *
 * <p>kind 0 draws the span without underline in the caption's link colour and invokes a
 * parameterless click action. kind 1 handles an ad "other click" from the video author info row:
 * it either shows a toast or opens the ad through the item's open callback, and then always sends
 * the draw_ad otherclick event (with photo-mode fields when the aweme is a photo-mode ad).
 */
public class AdClickSpan extends ClickableSpan {

    /** kind 0: the click action; kind 1: the aweme used for the event fields. */
    public Object payload;

    /** kind 0: the caption providing the link colour; kind 1: the author info assem. */
    public Object target;

    /** Span flavour selector; see the class javadoc for its meaning. */
    public final int mode;

    /**
     * Argument order is target, payload. Mode 0 needs a Function0 payload and a
     * TranslatableCaption target. Mode 1 needs an Aweme payload and a VideoAuthorInfoRelationAssem
     * target.
     */
    public AdClickSpan(Object target, Object payload, int mode) {
        this.target = target;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                invokeClickAction(this, view);
                return;
            case 1:
                handleAdClick(this, view);
                return;
            default:
                super.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Only mode 0 restyles. Mode 1 keeps the stock ClickableSpan look.
        switch (mode) {
            case 0:
                applyLinkColor(this, textPaint);
                return;
            default:
                super.updateDrawState(textPaint);
        }
    }

    /** kind 0: dispatches the parameterless click action. */
    public static final void invokeClickAction(AdClickSpan span, View view) {
        ((Function0) span.payload).invoke();
    }

    /**
     * Ad "other click" handler (kind 1): toast for items that cannot be opened, otherwise open via the
     * ad helper, always followed by the draw_ad otherclick event.
     */
    public static final void handleAdClick(AdClickSpan span, View view) {
        VideoAuthorInfoVM vm = ((VideoAuthorInfoRelationAssem) span.target).getAuthorInfoVM2();
        VideoItemParams item1 = (VideoItemParams) vm.getItem();
        // With no item the toast is skipped. The open path then finds no callback and does
        // nothing, but the event below is still sent.
        boolean showNoLinkToast = false;
        if (item1 != null) {
            boolean isPromotedItem = AdUtils.isPromotedItem(item1.getAweme());
            // && binds tighter than ||, so this reads (aweme present and is an ad) or not
            // promoted. A promoted item that is not an ad always gets the toast.
            if (item1.getAweme() != null && item1.getAweme().isAd() || !isPromotedItem) {
                // With link type 3 an empty web url means there is nothing to open.
                if (AdFeatureChecker.checkLinkType(3, item1.getAweme())) {
                    AwemeRawAd awemeRawAd = item1.getAweme().getAwemeRawAd();
                    showNoLinkToast = TextUtils.isEmpty(awemeRawAd != null ? awemeRawAd.getWebUrl() : null);
                }
            } else {
                showNoLinkToast = true;
            }
        }
        if (showNoLinkToast) {
            ToastBuilder builder = new ToastBuilder((Context) vm.contextHolder.get());
            builder.setText(R.string.c57);
            builder.show();
        } else {
            VideoItemParams item2 = (VideoItemParams) vm.getItem();
            AdJumpCallback adOpenCallBack = item2 != null ? item2.mAdOpenCallBack : null;
            if (adOpenCallBack != null) {
                // The click is only tracked when an open callback exists. Without one, nothing
                // opens and onAdClick is not called.
                AdEventTracker.onAdClick();
                Context context = (Context) vm.contextHolder.get();
                VideoItemParams item3 = (VideoItemParams) vm.getItem();
                AdOpenHelper.open(context, item3 != null ? item3.getAweme() : null, 1, adOpenCallBack);
            }
        }
        // Sent on every path, toast or open. When the payload is null, the raw ad is null.
        AdEventBuilder builder = AdEventFactory.create("draw_ad", "otherclick", (Aweme) span.payload != null
                ? ((Aweme) span.payload).getAwemeRawAd() : null);
        builder.putExtra("sponsored", "refer");
        if (AdUtils.isPhotoModeAd((Aweme) span.payload)) {
            IAdPhotoModeService service = ServiceManager.get().getService(IAdPhotoModeService.class);
            int imageIndex = service.getCurrentImageIndex();
            // The service index starts at 0 and is reported from 1. Index 2 is sent as
            // image_location 3.
            builder.put(imageIndex + 1, "image_location");
            // Image count read off the aweme - its photo-mode image list size (0 when absent).
            Aweme aweme = (Aweme) span.payload;
            // Stays 0 when the aweme, its image info or its image list is missing.
            int imageCount = 0;
            if (aweme != null) {
                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                if (photoModeImageInfo != null) {
                    List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                    if (imageList != null) {
                        imageCount = imageList.size();
                    }
                }
            }
            builder.put(imageCount, "image_cnt");
            builder.put(service.getEnterMethod(), "enter_method");
            builder.put(service.getImageShowCount(imageIndex, (Aweme) span.payload), "image_show_count");
            builder.put(System.currentTimeMillis() - service.getFirstSlideTime(), "first_slide_duration");
            builder.putAll(service.getEventParams((Aweme) span.payload));
        }
        builder.send();
    }

    /** kind 0: no underline, caption link colour or the current colour when unset. */
    public static final void applyLinkColor(AdClickSpan span, TextPaint textPaint) {
        // Super first sets the link colour on the paint, then underline and colour are overridden.
        span.superUpdateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        Integer linkColor = ((TranslatableCaption) span.target).linkColor;
        // With no caption colour, the colour just set by super is kept.
        textPaint.setColor(linkColor != null ? linkColor.intValue() : textPaint.getColor());
    }

    private void superUpdateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }
}
