/*
 * Header frame that inflates its own layout and hands out its title, subtitle and two image
 * children. Each getter finds its child by id on the first call and caches it in a public field.
 * The matching setter overwrites that cache, so passing null makes the next getter call search the
 * hierarchy again.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class BrandHeaderView extends FrameLayout {

    public LinkRichTextView brandTitleView;

    public LinkRichTextView brandSubTitleView;

    //xir
    public SmartImageView topBrandChevronView;

    //xis
    public SmartImageView topBrandIconView;

    /**
     * Only a Context constructor exists and it passes no attributes or default style, so XML
     * attributes are never read; the layout is attached to this view before any getter can run.
     */
    public BrandHeaderView(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> map = LayoutIdRegistry.idMap;
        LayoutInflateHelper.inflate(context, R.layout.aom, this, true);
    }


    /**
     * findViewById searches only this view's subtree and returns null if the id is absent; a null
     * result is not cached, so a later call retries.
     */
    public final LinkRichTextView getBrandSubTitleFromXml() {
        LinkRichTextView linkRichTextView = this.brandSubTitleView;
        if (linkRichTextView == null) {
            LinkRichTextView linkRichTextView2 = findViewById(R.id.c8_);
            this.brandSubTitleView = linkRichTextView2;
            return linkRichTextView2;
        }
        return linkRichTextView;
    }

    public final LinkRichTextView getBrandTitleFromXml() {
        LinkRichTextView linkRichTextView = this.brandTitleView;
        if (linkRichTextView == null) {
            LinkRichTextView linkRichTextView2 = findViewById(R.id.c8a);
            this.brandTitleView = linkRichTextView2;
            return linkRichTextView2;
        }
        return linkRichTextView;
    }

    public final SmartImageView getTopBrandChevronFromXml() {
        SmartImageView smartImageView = this.topBrandChevronView;
        if (smartImageView == null) {
            SmartImageView chevronView = findViewById(R.id.xir);
            this.topBrandChevronView = chevronView;
            return chevronView;
        }
        return smartImageView;
    }

    public final SmartImageView getTopBrandIconFromXml() {
        SmartImageView smartImageView = this.topBrandIconView;
        if (smartImageView == null) {
            SmartImageView iconView = findViewById(R.id.xis);
            this.topBrandIconView = iconView;
            return iconView;
        }
        return smartImageView;
    }

    public final void setBrandSubTitleFromXml(LinkRichTextView view) {
        this.brandSubTitleView = view;
    }

    public final void setBrandTitleFromXml(LinkRichTextView view) {
        this.brandTitleView = view;
    }

    /**
     * Replacing the cached reference does not touch the view hierarchy; only later getter calls
     * see the new view.
     */
    public final void setTopBrandChevronFromXml(SmartImageView view) {
        this.topBrandChevronView = view;
    }

    public final void setTopBrandIconFromXml(SmartImageView view) {
        this.topBrandIconView = view;
    }
}
