/*
 * Banner view with an icon, a text view and a container, inflated from a layout in the
 * constructor. Child views are looked up by id on first access and cached in fields, which the
 * setters can replace. The static bind fills the icon: it loads or clears its image, optionally
 * resizes it and sets its click handling, using a bit mask that discards chosen arguments.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ecommerce.clicks.TaggedClickListener;

public final class IconTextBannerView extends FrameLayout {
    public TuxTextView comText;
    public SmartImageView icon;
    public ConstraintLayout tgContainer;

    public IconTextBannerView(Context icon) {
        super(icon, null, 0);
        EcAsyncViewHelper.obtainView(icon, R.layout.bp6, this, true);
    }

    /**
     * Mask bits 1, 4, 8 and 32 null out the image model, width, height and listener; for example,
     * 36 (4 + 32) keeps only the image and the height.
     */
    public static void bind(IconTextBannerView iconTextBannerView, ImageUrlModel2 imageUrlModel2, Integer width, Integer height, View.OnClickListener clickListener, int i) {
        // Each set bit of the mask resets the matching optional argument.
        if ((i & 1) != 0) {
            imageUrlModel2 = null;
        }
        if ((i & 4) != 0) {
            width = null;
        }
        if ((i & 8) != 0) {
            height = null;
        }
        if ((i & 32) != 0) {
            clickListener = null;
        }
        // The icon is made visible on every call by passing 0, the value of View.VISIBLE.
        ViewVisibility4.setVisibility(0, iconTextBannerView.getIconFromXml());
        if (imageUrlModel2 != null) {
            LightenImageRequestBuilder from = ImageRequestFactory4.from(imageUrlModel2);
            from.target = iconTextBannerView.getIconFromXml();
            ViewUtils5.loadImage(from);
        } else {
            // Without a model the old image is cleared, so a reused banner shows no stale icon.
            ViewExtensionsKt2.clearImage(iconTextBannerView.getIconFromXml());
        }
        // A null width or height leaves that dimension at its current value, and the params are
        // then set back on the icon.
        ViewGroup.LayoutParams layoutParams = iconTextBannerView.getIconFromXml().getLayoutParams();
        if (width != null) {
            layoutParams.width = width.intValue();
        }
        if (height != null) {
            layoutParams.height = height.intValue();
        }
        ViewUtils5.setLayoutParams(iconTextBannerView.getIconFromXml(), layoutParams);
        View iconFromXml = iconTextBannerView.getIconFromXml();
        // A null listener is still wrapped, tagged with 174.
        ViewUtils5.setClickListener(new TaggedClickListener(clickListener, 174), iconFromXml);
    }

    public final void applyToComText(Function1<? super TuxTextView, Unit> function1) {
        function1.invoke(getComTextFromXml());
    }

    public final TuxTextView getComTextFromXml() {
        TuxTextView tuxTextView = this.comText;
        // On a miss the view is found by id and cached; if the id is absent the field stays null
        // and the lookup repeats on the next call.
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.dxa);
            tuxTextView = (TuxTextView) findViewById;
            this.comText = tuxTextView;
        }
        return (TuxTextView) tuxTextView;
    }

    public final SmartImageView getIconFromXml() {
        SmartImageView smartImageView = this.icon;
        if (smartImageView == null) {
            View findViewById = findViewById(R.id.ji4);
            smartImageView = (SmartImageView) findViewById;
            this.icon = smartImageView;
        }
        return (SmartImageView) smartImageView;
    }

    public final ConstraintLayout getTgContainerFromXml() {
        ConstraintLayout constraintLayout = this.tgContainer;
        if (constraintLayout == null) {
            View findViewById = findViewById(R.id.x2q);
            constraintLayout = (ConstraintLayout) findViewById;
            this.tgContainer = constraintLayout;
        }
        return (ConstraintLayout) constraintLayout;
    }

    public final void setComTextFromXml(TuxTextView tuxTextView) {
        this.comText = tuxTextView;
    }

    public final void setIconFromXml(SmartImageView smartImageView) {
        this.icon = smartImageView;
    }

    public final void setTgContainerFromXml(ConstraintLayout constraintLayout) {
        this.tgContainer = constraintLayout;
    }
}
