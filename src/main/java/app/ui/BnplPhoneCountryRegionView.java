/*
 * Custom LinearLayout that inflates its own layout into itself to show a country or region value
 * next to a select icon. The two child views are looked up by id on first access and cached in
 * public fields, which the setters can replace directly. setText writes through the lazily found
 * value view. setClickEvent turns a Kotlin callback into a click listener, wraps it once or twice,
 * and installs it on this view.
 */
package app.ui;

import Y.ACListenerS123S0100000_3;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import viewclick.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class BnplPhoneCountryRegionView extends LinearLayout {
    public TuxTextView countryRegionValue;
    public TuxIconView selectIcon;

    public BnplPhoneCountryRegionView(Context context) {
        // A null attribute set and zero default style leave the inflated layout as the only source
        // of configuration.
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.a_6, this, true);
        // Gravity value 1 is Gravity.CENTER_HORIZONTAL, so children are centred horizontally.
        setGravity(1);
    }

    public final TuxIconView getBnplPhoneCountryRegionSelectIconFromXml() {
        View view = this.selectIcon;
        // Lazy lookup: the first call, or any call after the setter stored null, finds the view by
        // id and caches it. If the id is absent, null is cached and returned, so the next call
        // searches again.
        if (view == null) {
            View findViewById = findViewById(R.id.bto);
            this.selectIcon = (TuxIconView) findViewById;
            view = findViewById;
        }

        return (TuxIconView) view;
    }

    public final TuxTextView getBnplPhoneCountryRegionValueFromXml() {
        View view = this.countryRegionValue;
        // Same lazy lookup as the icon getter, applied to the value text view and its id.
        if (view == null) {
            View findViewById = findViewById(R.id.btp);
            this.countryRegionValue = (TuxTextView) findViewById;
            view = findViewById;
        }

        return (TuxTextView) view;
    }

    public final void setBnplPhoneCountryRegionSelectIconFromXml(TuxIconView tuxIconView) {
        this.selectIcon = tuxIconView;
    }

    public final void setBnplPhoneCountryRegionValueFromXml(TuxTextView tuxTextView) {
        this.countryRegionValue = tuxTextView;
    }

    public final void setClickEvent(Function0<Unit> function0) {
        View.OnClickListener clickListener = new ACListenerS123S0100000_3(function0, 56);
        // The extra ClickListenerWrapper is added only while a static enabled flag on another
        // holder class is set; otherwise the plain adapter is used.
        View.OnClickListener wrappedListener = InstagramReelRecyclerViewM4BHolder.enabled ? new ClickListenerWrapper(clickListener) : clickListener;

        // On every path the listener is wrapped once more in TrackingClickListener, and that outer
        // wrapper is what gets installed.
        TrackingClickListener trackingClickListener = new TrackingClickListener(wrappedListener);
        // When OfflineChecker reports offline, this view is also handed to ViewInjector before the
        // listener is set; the listener is installed in both cases.
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this);
        }

        setOnClickListener(trackingClickListener);
    }

    public final void setText(String text) {
        // Going through the getter means setText works even when no getter has been called yet.
        getBnplPhoneCountryRegionValueFromXml().setText(text);
    }
}
