/*
 * Bottom bar for an ad web page. It starts hidden, launches a loader for default browser info on
 * the main dispatcher, and becomes visible only when an update's model has IAB type 1, logging a
 * show event at that point. bindCreative looks up the creative by id and wires click handling on
 * the action button and the translation icon. setBrowserInfo fills the title and icon from the
 * given info, or from a fallback string and a globe icon when the info is missing. Visibility
 * listeners are kept in a copy-on-write list with no duplicates.
 */
package app.ui;

import Y.ACListenerS116S0200000_16;
import Y.ACListenerS90S0300000_16;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdIabBarView extends LinearLayout implements AdWebBottomBarType {
    /**
     * Result of the latest bindCreative lookup. It is null when the raw ad, its creative id or the
     * registry service is missing.
     */
    public app.ui.MidPageAdInfo creative;
    /**
     * Copy-on-write list, so listeners can be added or removed while another thread iterates it,
     * without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<app.ui.IabVisibilityListener> listeners = new CopyOnWriteArrayList<>();
    public final TuxIconView translationIcon;
    public final TuxIconView iconView;
    public final TuxTextView titleView;
    public final TuxButton actionButton;
    
    public AdIabBarView(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), 2131624146, this, true);
        // 0 is LinearLayout horizontal orientation.
        setOrientation(0);
        // The bar starts GONE (8). The old visibility is captured first so the helper is told the
        // transition from it.
        int visibility = getVisibility();
        setVisibility(8);
        AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 8, this);
        translationIcon = (TuxIconView) findViewById(R.id.a2m);
        iconView = (TuxIconView) findViewById(R.id.a2j);
        titleView = (TuxTextView) findViewById(R.id.a2k);
        findViewById(R.id.a2l);
        actionButton = (TuxButton) findViewById(R.id.a2n);

        // Loads the default browser info asynchronously.
        final app.ui.ValueBox<app.ui.DefaultBrowserInfo> appInfo = new ValueBox<>();
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new AppInfoLoader(appInfo, context, this, null), 2);
    }

    @Override
    public void click() {
        // Fires the action button's click listener, which bindCreative installs; before
        // bindCreative runs, this class has set no listener on the button.
        actionButton.performClick();
    }

    @Override
    public void addListener(IabVisibilityListener listener) {
        // Skips duplicates by equals, so adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onModelUpdated(AdWebModel model) {
        // Only IAB type 1 shows the bar; any other value, such as 0 or 2, falls through and hides
        // it.
        if (model.getIabType() == 1) {
            final int oldVisibility = getVisibility();
            setVisibility(0);
            AttachInfoRecomputeHelper.notifyVisibilityChanged(oldVisibility, 0, this);
            // The show event is logged on every update with type 1, even when the bar is already
            // visible.
            AdEventLogger logger = new AdLogWrapper(new AdLogPayload(0, 0, null, null, model, 30));
            logger.logAd((AdLogEvent) AdWebLogEvents.showEvent, model.getAwemeRawAd());
            return;
        }

        int visibility = getVisibility();
        setVisibility(8);
        AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 8, this);
    }

    @Override
    public void removeListener(IabVisibilityListener listener) {
        // Removing a listener that is not in the list does nothing.
        listeners.remove(listener);
    }

    public void bindCreative(final AdWebModel model) {
        Object result = null;
        CommonAdData rawAd = model.getAwemeRawAd();

        // Each step checks for null, so a missing ad, creative id or service leaves creative null
        // instead of throwing.
        if (rawAd != null) {
            String creativeIdStr = rawAd.getCreativeIdStr();
            if (creativeIdStr != null) {
                final CreativeRegistry service = ServiceLocator18.getService(CreativeRegistry.class);
                if (service != null) {
                    result = service.findByCreativeId(creativeIdStr);
                }
            }
        }
        // The lookup result is cast without a check, so a value that is not a MidPageAdInfo throws
        // ClassCastException here.
        creative = (MidPageAdInfo) result;

        // Both click handlers capture this view and the model passed in, so clicks act on the
        // model from the latest bindCreative call.
        ViewUtils5.setOnClick(actionButton, new ACListenerS90S0300000_16(this, model, 13));
        // The translation icon uses the debounced click setter, while the action button uses the
        // plain one.
        ViewUtils5.setOnClickDebounced(translationIcon, new ACListenerS116S0200000_16(this, model, 36));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isVisible() {
        // True only for VISIBLE (0); INVISIBLE and GONE both count as not visible.
        return getVisibility() == 0;
    }

    public void setBrowserInfo(final app.ui.DefaultBrowserInfo info) {
        TextView titleView = this.titleView;
        String appName = null;

        if (info != null) {
            appName = info.appName;
        }

        // Falls back to a string resource only when the info or its app name is null; an empty app
        // name is shown as is.
        if (appName == null) {
            appName = AppContextHolder4.getStringOrEmpty(R.string.c54);
        }

        titleView.setText(appName);
        Drawable drawable;
        // With an app icon, the view gets a 40dp square background with a stroke and 8dp corners,
        // plus 6dp padding on each side so the icon sits inside that frame.
        if ((info != null ? info.appIcon : null) != null) {
            TuxIconView iconView = this.iconView;
            BackgroundBuilder builder = new BackgroundBuilder();
            // dpToPx, then rounding: at a density of 2.0, for example, 40dp becomes 80px.
            builder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40));
            builder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40));
            builder.defaultColor = R.attr.ys;
            builder.strokeColorRes = R.attr.yz;
            builder.cornerRadius = DpConverter2.dpToPx(8);
            iconView.setBackground(builder.build(this.iconView.getContext()));
            this.iconView.setPadding(
                 DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)),
                 DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)),
                 DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)),
                 DimensionUtils2.roundToInt(DpConverter2.dpToPx(6))
            );

            drawable = info.appIcon;
        } else {
            // Without an app icon, a tinted 28dp globe icon is layered with a 40dp rounded
            // background that has no stroke.
            final IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
            iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
            iconBuilder.iconRes = R.raw.icon_globe_fill;
            iconBuilder.tintColorRes = R.attr.z_;
            final TuxIconDrawable tuxIcon = iconBuilder.build(this.iconView.getContext());

            BackgroundBuilder builder = new BackgroundBuilder();
            builder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40));
            builder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40));
            builder.defaultColor = R.attr.zc;
            builder.cornerRadius = DpConverter2.dpToPx(8);
            drawable = RtlUtils4.combineDrawables(tuxIcon, builder.build(this.iconView.getContext()));
        }
        iconView.setImageDrawable(drawable);
    }

    @Override
    public void setVisibility(boolean visible) {
        // Maps true to VISIBLE (0) and false to GONE (8) rather than INVISIBLE, so a hidden bar
        // takes no layout space.
        ViewUtils5.applyVisibility(visible ? 0 : 8, this);
    }
}
