/*
 * A LinearLayout that inflates its own layout and shows a button whose title and link come from
 * CCDiversionEntConfig. A tap on it can open that link through an ACTION_VIEW intent. show() and
 * hide() change visibility first and then pass the old and new values to VisibilityAnimator.
 * show() also looks up the configured title as a string resource name and logs a "show" event
 * through trackEvent. trackEvent tags each event with the lowercased name of the page field, so if
 * page is not set before show(), page_name is sent as null.
 */
package app.ui;

import app.listener.CapCutButtonClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ab.CCDiversionEntConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * 一键进剪按钮
 */
public final class CapCutEntryButton extends LinearLayout {

    public PageType6 page;

    public Function0<? extends ArrayList<Uri>> urisProvider;

    /**
     * Builds an ACTION_VIEW intent from the configured link, reports it to the RouterPageMonitor
     * dispatcher, then hands it to IntentLauncher and TextUtils6.
     */
    public final void openCapCut() {
        CCDiversionEntConfig.CapCutButtonBean button = CCDiversionEntConfig.getConfig().capcutButton;
        String link = button != null ? button.onelink : null;
        // If the config has no button, or its link is null or blank, the method returns and
        // nothing is launched.
        if (link == null || StringsKt.isBlank(link)) {
            return;
        }
        Context context = this.getContext();
        Intent intent = new Intent();
        CCDiversionEntConfig.CapCutButtonBean config = CCDiversionEntConfig.getConfig().capcutButton;
        intent.setData(config != null && config.onelink != null ? UriProtector.parse(config.onelink) : null);
        intent.setAction("android.intent.action.VIEW");
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.launch(intent, context);
        TextUtils6.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uapPXwL7TDZBBoShiQcr7lWXzFGC9HKl4Vu", null));
    }

    public final void hide() {
        int oldVisibility = this.getVisibility();
        this.setVisibility(View.GONE);
        VisibilityAnimator.animate(oldVisibility, View.GONE, this);
    }

    public final void show() {
        // Any exception while resolving or applying the title is swallowed, so the button still
        // becomes visible with the text it already had.
        try {
            CCDiversionEntConfig.CapCutButtonBean button = CCDiversionEntConfig.getConfig().capcutButton;
            if (button != null && button.title != null && button.title.length() > 0) {
                Resources resources = this.getResources();
                CCDiversionEntConfig.CapCutButtonBean config = CCDiversionEntConfig.getConfig().capcutButton;
                // The configured title is used as the name of a string resource in this app's
                // package, not as display text.
                int id = ViewUtils5.getResourceId(resources, config != null ? config.title : null, "string", this.getContext().getPackageName());
                TuxTextView text = this.findViewById(R.id.ck1);
                if (text != null) {
                    text.setText(text.getContext().getString(id));
                    AutoSizeUtils.applyAutoSize(text, 10, 16, 1, 1);
                }
            }
        } catch (Exception ignored) {
        }

        int oldVisibility = this.getVisibility();
        this.setVisibility(View.VISIBLE);
        VisibilityAnimator.animate(oldVisibility, View.VISIBLE, this);
        // The show event is logged on every call, even when the view was already visible.
        this.trackEvent("show");
    }

    public final void trackEvent(String action) {
        // The enum name is lowercased with Locale.ROOT so the logged value does not depend on the
        // device locale.
        String pageName = this.page != null ? this.page.name() : null;
        String lowerPageName = pageName != null ? pageName.toLowerCase(Locale.ROOT) : null;
        EventTracker43.trackEventAll("tt_album_capcut_edit_button", MapUtilsKt.mapOf(new Pair[]{new Pair<>("action", action), new Pair<>("page_name", lowerPageName)}));
    }

    public final void setBtnBackground(Drawable background) {
        View view = this.findViewById(R.id.b5l);
        if (view != null) {
            view.setBackground(background);
        }
    }

    public final void setTextColor(int color) {
        TextView textView = this.findViewById(R.id.ck1);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public CapCutEntryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // The layout is inflated into this view, and the click listener goes on the view returned
        // by inflate.
        View view = ViewUtils5.inflate(R.layout.lr, ViewUtils5.createInflater(context), this);
        ViewUtils5.setClickListener(new CapCutButtonClickListener(this, context, 17), view);
    }
}
