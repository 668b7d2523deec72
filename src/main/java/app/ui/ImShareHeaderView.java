/*
 * Header row of the in-app share panel. It inflates its layout into itself, shows or hides the
 * close icon, and can override the title, all from a settings object. Child views are looked up
 * lazily and cached in fields. An optional widget set from outside is resumed whenever the window
 * becomes visible and destroyed when the view detaches.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.common.view.Widget;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImShareHeaderView extends LinearLayout {
    public TuxIconView ivClose;
    public TuxTextView sendToText;
    public Widget widget;
    public final SharePanelHeadLayoutSetting setting;

    public ImShareHeaderView(Context context, SharePanelHeadLayoutSetting setting) {
        super(context, null, 0);
        this.setting = setting;
        // Inflation must come before the lookups below, which find the close icon and the title
        // inside the inflated layout.
        View.inflate(context, R.layout.cs7, this);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden close icon takes no space.
        ViewUtils.applyVisibility(getIvCloseFromXml(), setting.showClose ? 0 : 8);
        // An empty or missing override keeps the title the layout already has.
        if (StringParser.isNotEmpty(setting.overrideTitle)) {
            getImShareSendToFromXml().setText(setting.overrideTitle);
        }
    }

    public final TuxTextView getImShareSendToFromXml() {
        // Caches the first lookup; the setter can replace the cached view, and a null lookup is
        // retried on the next call.
        View view = this.sendToText;
        if (view == null) {
            view = findViewById(R.id.jwu);
            this.sendToText = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxIconView getIvCloseFromXml() {
        View view = this.ivClose;
        if (view == null) {
            view = findViewById(R.id.kws);
            this.ivClose = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final SharePanelHeadLayoutSetting getSetting() {
        return this.setting;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Widget widget = this.widget;
        // Nothing is destroyed unless a widget was given through setWidget.
        if (widget != null) {
            widget.destroy();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onWindowVisibilityChanged: ").append(i));
        super.onWindowVisibilityChanged(i);
        // Resumes only on VISIBLE (0); changes to INVISIBLE or GONE are logged but not forwarded
        // to the widget.
        if (i == 0) {
            Widget widget = this.widget;
            if (widget != null) {
                widget.resume();
            }
        }
    }

    public final void setImShareSendToFromXml(TuxTextView view) {
        this.sendToText = view;
    }

    public final void setIvCloseFromXml(TuxIconView view) {
        this.ivClose = view;
    }

    public final void setWidget(Widget widget) {
        this.widget = widget;
    }
}
