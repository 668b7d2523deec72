/*
 * Shows a horizontal badge with an icon and promotion text, inflated from a themed layout. Each of
 * the three child views is looked up by id on first access and cached in its field. bindPromotion
 * hides the icon when no image URLs are given; otherwise it shows the icon and starts an image
 * load into it. In both cases it sets the promotion text.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class PromotionBadgeView extends LinearLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final SimpleDateFormat dateFormat;
    public SmartImageView ivIcon;
    public TuxTextView tvPromotion;
    public TuxTextView tvPromotionExtra;

    public PromotionBadgeView(Context context) {
        super(context, null, 0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.dateFormat = simpleDateFormat;
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        ViewHelper.prepareLayout(this);
        setLayoutParams(layoutParams);
        // 0 is horizontal orientation; gravity 16 centres the children vertically.
        setOrientation(0);
        setGravity(16);
        // Inflating through a ContextThemeWrapper applies style y5 to the inflated children.
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(new ContextThemeWrapper(context, R.style.y5)), R.layout.buz, this, true);
    }

    public final SmartImageView getIvIconFromXml() {
        // Looked up by id on the first call and cached; if the id isn't found, null is cached and
        // the lookup repeats on the next call.
        View view = this.ivIcon;
        if (view == null) {
            view = findViewById(R.id.l58);
            setIvIconFromXml((SmartImageView) view);
        }
        return (SmartImageView) view;
    }

    public final void setIvIconFromXml(SmartImageView smartImageView) {
        this.ivIcon = smartImageView;
    }

    public final TuxTextView getTvPromotionExtraFromXml() {
        // Same lazy lookup and caching as the icon, for the extra promotion text view.
        View view = this.tvPromotionExtra;
        if (view == null) {
            view = findViewById(R.id.zb7);
            setTvPromotionExtraFromXml((TuxTextView) view);
        }
        return (TuxTextView) view;
    }

    public final void setTvPromotionExtraFromXml(TuxTextView tuxTextView) {
        this.tvPromotionExtra = tuxTextView;
    }

    public final TuxTextView getTvPromotionFromXml() {
        View view = this.tvPromotion;
        if (view == null) {
            view = findViewById(R.id.zb6);
            setTvPromotionFromXml((TuxTextView) view);
        }
        return (TuxTextView) view;
    }

    public final void setTvPromotionFromXml(TuxTextView tuxTextView) {
        this.tvPromotion = tuxTextView;
    }

    public final void bindPromotion(String str, List list) {
        // A null or empty URL list sets the icon GONE (8).
        if (list == null || list.isEmpty()) {
            ViewUtils2.setVisibility(8, getIvIconFromXml());
        } else {
            ViewUtils2.setVisibility(0, getIvIconFromXml());
            // The request is built from the whole URL list, set to FIT_CENTER, HIGH priority and
            // scene "ec_ug_vsa", aimed at the icon and then started.
            ImageRequest5 urlList = ImageRequestFactory.create(new ImageUrlList(list));
            ImageRequest5 imageRequest5 = urlList;
            imageRequest5.requestListener = ScaleType2.FIT_CENTER;
            imageRequest5.priority = PreloadPriority2.HIGH;
            urlList.setScene("ec_ug_vsa");
            urlList.target = getIvIconFromXml();
            ViewUtils2.loadImage(urlList);
        }
        // The text is set in both branches, even when str is null.
        getTvPromotionFromXml().setText(str);
    }
}
