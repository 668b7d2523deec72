/*
 * Looks up three child views by id and caches each in a public field: a TextView, an ImageView and
 * a LinearLayout. A getter calls findViewById only while its field is null, so a view stored
 * through the matching setter replaces the lookup. getExtensionView just delegates to
 * getExtensionGroupFromXml. The constructor adds no children itself, so the ids must come from
 * content supplied by XML or by callers.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 面板头布局，包含关闭按钮、面板标题以及扩展区域
 */
public final class PanelHeaderLayout extends FrameLayout {

    public TextView tvTitle;
    public ImageView iconClose;
    public LinearLayout extraGroup;

    public PanelHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 获取扩展区域容器
     * @return 扩展容器
     */
    public final LinearLayout getExtensionView() {
        return getExtensionGroupFromXml();
    }

    public final TextView getPanelNameFromXml() {
        // A null result from findViewById is not cached: the field stays null, and the next call
        // searches again.
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.pfj);
        }
        return tvTitle;
    }

    public final void setPanelNameFromXml(TextView tv) {
        tvTitle = tv;
    }

    public final ImageView getBtnPanelCloseFromXml() {
        if (iconClose == null) {
            iconClose = findViewById(R.id.ch_);
        }
        return iconClose;
    }

    public final void setBtnPanelCloseFromXml(ImageView img) {
        iconClose = img;
    }

    public final LinearLayout getExtensionGroupFromXml() {
        if (extraGroup == null) {
            extraGroup = findViewById(R.id.h3x);
        }
        return extraGroup;
    }

    public final void setExtensionGroupFromXml(LinearLayout layout) {
        extraGroup = layout;
    }
}
