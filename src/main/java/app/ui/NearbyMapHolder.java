/*
 * Inflates one nearby-map marker view and resizes its icons on demand. The constructor gets a
 * theme helper from the POI map service, inflates the layout and caches four ImageViews.
 * updateLayout switches the marker between its selected and unselected sizes and sets the main
 * icon's drawable. It then hands the themed root view to the supplied callback, which is how a
 * caller receives the finished view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class NearbyMapHolder {
    public final Context context;
    public final ThemeHelper helper;
    public final View root;
    public final ImageView mainIcon;
    public final ImageView secondaryIcon;
    public final ImageView hiddenIcon;
    public final ImageView tertiaryIcon;

    public NearbyMapHolder(Context context) {
        this.context = context;
        PoiMapServiceProvider.INSTANCE.getClass();
        this.helper = PoiMapServiceProvider.getPoiMapService().getThemeHelper();
        View inflate = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.e81, new FrameLayout(context), false);
        this.root = inflate;
        this.mainIcon = (ImageView) inflate.findViewById(R.id.qdu);
        this.secondaryIcon = (ImageView) this.root.findViewById(R.id.qhv);
        this.hiddenIcon = (ImageView) this.root.findViewById(R.id.qhx);
        this.tertiaryIcon = (ImageView) this.root.findViewById(R.id.qhr);
    }

    public final void updateLayout(boolean selected, RoundedDrawable roundedDrawable, Function1 function1) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2;
        ImageView imageView;
        // A selected marker shows hiddenIcon (0 is View.VISIBLE) and uses the large and medium
        // sizes. An unselected marker hides it with View.GONE (8) and uses small and tiny.
        // tertiaryIcon is visible in both cases.
        if (selected) {
            ViewUtils5.setVisibility(0, this.hiddenIcon);
            ViewUtils5.setVisibility(0, this.tertiaryIcon);
            layoutParams = this.mainIcon.getLayoutParams();
            layoutParams.width = MapDimens2.markerSizeLarge;
            layoutParams.height = MapDimens2.markerSizeLarge;
            ViewUtils5.applyLayoutParams(this.mainIcon, layoutParams);
            layoutParams2 = this.tertiaryIcon.getLayoutParams();
            layoutParams2.height = MapDimens2.markerSizeMedium;
            layoutParams2.width = MapDimens2.markerSizeMedium;
            ViewUtils5.applyLayoutParams(this.tertiaryIcon, layoutParams2);
            layoutParams2 = this.secondaryIcon.getLayoutParams();
            // The secondary icon is the tertiary size plus iconPadding: 46 + 8 = 54 before
            // conversion here, and 24 + 8 = 32 when unselected.
            layoutParams2.width = MapDimens2.markerSizeMedium + MapDimens2.iconPadding;
            layoutParams2.height = MapDimens2.markerSizeMedium + MapDimens2.iconPadding;
            imageView = this.secondaryIcon;
        } else {
            ViewUtils5.setVisibility(8, this.hiddenIcon);
            ViewUtils5.setVisibility(0, this.tertiaryIcon);
            layoutParams = this.mainIcon.getLayoutParams();
            layoutParams.width = MapDimens2.markerSizeSmall;
            layoutParams.height = MapDimens2.markerSizeSmall;
            ViewUtils5.applyLayoutParams(this.mainIcon, layoutParams);
            layoutParams2 = this.tertiaryIcon.getLayoutParams();
            layoutParams2.height = MapDimens2.markerSizeTiny;
            layoutParams2.width = MapDimens2.markerSizeTiny;
            ViewUtils5.applyLayoutParams(this.tertiaryIcon, layoutParams2);
            layoutParams2 = this.secondaryIcon.getLayoutParams();
            layoutParams2.width = MapDimens2.markerSizeTiny + MapDimens2.iconPadding;
            layoutParams2.height = MapDimens2.markerSizeTiny + MapDimens2.iconPadding;
            imageView = this.secondaryIcon;
        }
        // Both branches leave the secondary icon's params in layoutParams2, so this one call
        // applies them for either state.
        ViewUtils5.applyLayoutParams(imageView, layoutParams2);
        this.mainIcon.setImageDrawable(roundedDrawable);
        // The callback receives what applyTheme returns, not root directly, and it runs
        // synchronously on every call.
        function1.invoke(this.helper.applyTheme(this.root));
    }
}
