/*
 * Binds and sizes the header controls of a music panel and decides which entry control is shown.
 * The constructor resolves the config and presenter as delegates from the injected container, and
 * getConfig reads the config delegate with descriptor index 0. onViewBound looks up the views and
 * picks a layout for the favourite and waveform modes. It then applies a fixed size and a click
 * handler to the icon and the content layout. updateVisibility relies on the view fields assigned
 * in onViewBound, so that call must come first; it also attaches the search choose-music service
 * to the scene lifecycle.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.df.api.choosemusic.ISearchChooseMusicService;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ActionClickListener5;

import kotlin.jvm.functions.Function0;

import listener.ViewClickListener;

public final class MusicHeaderFragment extends MusicViewHooks implements ApiComponentOwner {
    /**
     * These descriptors are handed to the property delegates; entry 0 matches the params delegate
     * read in getConfig.
     */
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public LinearLayout contentLayout;
    public TuxIconView iconView;
    public View secondaryView;
    public View trailingView;
    public View leftView;
    public View verticalView;
    public final DiContainer diContainer;
    public final PropertyDelegate3 params$delegate;
    public final PropertyDelegate3 presenter$delegate;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[2];
        properties[0] = new DelegatedPropertyRef(MusicHeaderFragment.class, "params",
                "getParams()Lcom/ss/android/ugc/aweme/port/in/music/InitParams;", 0);
        properties[1] = new DelegatedPropertyRef(MusicHeaderFragment.class, "verticalMusicView",
                "getVerticalMusicView()Lcom/ss/android/ugc/aweme/tools/music/music/vertical/VerticalMusicView;", 0);
        $$delegatedProperties = properties;
    }

    public MusicHeaderFragment(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        this.params$delegate = DiProvider.provide(diContainer2, MusicPanelConfig2.class, null);
        this.presenter$delegate = DiProvider.provide(diContainer2, MusicPanelPresenter4.class, null);
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final void onViewBound(View view) {
        contentLayout = (LinearLayout) view.findViewById(R.id.hiu);
        iconView = (TuxIconView) view.findViewById(R.id.xdv);
        secondaryView = view.findViewById(R.id.cd4);
        trailingView = view.findViewById(R.id.boz);
        leftView = view.findViewById(R.id.bp0);
        verticalView = view.findViewById(R.id.bpz);
        // Visibility values are Android's View constants: 0 is VISIBLE and 8 is GONE, which is
        // also the default for the trailing view.
        boolean showFavourite = getConfig().showFavourite;
        Integer zero = 0;
        int trailingVisibility = 8;
        // With favourites, the secondary view replaces the vertical view and gets its click
        // handler. Without them, the secondary view is hidden and the content layout gets 15dp and
        // 16dp margins, converted to pixels with the config context.
        if (showFavourite) {
            ViewUtils5.setVisibility(8, verticalView);
            ViewUtils5.setVisibility(0, secondaryView);
            ViewUtils5.setClickListener(new ViewClickListener(this, 188), secondaryView);
        } else {
            ViewUtils5.setVisibility(8, secondaryView);
            RtlUtils4.applyMargins(contentLayout, zero, (int) ViewVisibility4.dpToPx(15.0f, getConfig().context),
                    (int) ViewVisibility4.dpToPx(16.0f, getConfig().context), zero, false, 16);
        }
        // Waveform mode overrides the choice above: the secondary view is hidden again, the
        // content layout is hidden through the strict setter, and the vertical and left views are
        // shown.
        if (getConfig().waveformConfig.enabled) {
            boolean isRTL = RtlUtils6.isRtl();
            int left_margin = DimensionUtils2.px(DpConverter2.dp(12));
            // The width adds a 12dp margin on each side of a 24dp control, 24 + 2×12 = 48dp in
            // pixels. With favourites it grows to 24 + 28 + 3×12 = 88dp, and the trailing view
            // becomes visible.
            int width = DimensionUtils2.px(DpConverter2.dp(24)) + (left_margin * 2);
            ViewUtils5.setVisibility(8, secondaryView);
            ViewUtils5.setVisibilityStrict(8, contentLayout);
            ViewUtils5.setVisibility(0, verticalView);
            ViewUtils5.setVisibility(0, leftView);
            if (getConfig().showFavourite) {
                width = DimensionUtils2.px(DpConverter2.dp(24)) + DimensionUtils2.px(DpConverter2.dp(28)) + (left_margin * 3);
                trailingVisibility = 0;
            }
            ViewUtils5.setVisibility(trailingVisibility, trailingView);
            ViewUtils5.setClickListener(new ViewClickListener(this, 189), trailingView);
            ViewUtils5.setClickListener(new ActionClickListener5(this, 23), leftView);
            Integer maxDuration = getConfig().maxDuration;
            // The integer maxDuration is used as the gradient's start color, and only a non-null
            // value triggers the gradient and the margins below.
            if (maxDuration != null) {
                int intValue = maxDuration;
                // Fade from the configured color towards transparent, mirrored for RTL layouts
                GradientDrawable gradientDrawable = new GradientDrawable(isRTL ? GradientDrawable.Orientation.LEFT_RIGHT
                        : GradientDrawable.Orientation.RIGHT_LEFT, new int[]{intValue, 0});
                view.findViewById(R.id.bq0).setBackground(gradientDrawable);
                // The third margin is the width minus one side margin, for example 48dp − 12dp =
                // 36dp, or 76dp with favourites.
                RtlUtils4.applyMargins(view.findViewById(R.id.wam), DimensionUtils2.px(DpConverter2.dp(4)),
                        DimensionUtils2.px(DpConverter2.dp(zero)), width - left_margin,
                        DimensionUtils2.px(DpConverter2.dp(zero)), false, 16);
            }
        }
        // The icon is forced to a 24dp square in every mode.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = DimensionUtils2.px(DpConverter2.dp(24));
        layoutParams.height = DimensionUtils2.px(DpConverter2.dp(24));
        // The content layout always ends up 56dp wide and match-parent high (-1), with centered
        // content (17 is Gravity.CENTER). Its zero margins replace any margins set above.
        ViewAnimationHelper2.resetAlpha(contentLayout);
        LinearLayout linearLayout = contentLayout;
        linearLayout.getLayoutParams().width = DimensionUtils2.px(DpConverter2.dp(56));
        linearLayout.getLayoutParams().height = -1;
        RtlUtils4.applyMargins(linearLayout, zero, zero, zero, zero, false, 16);
        linearLayout.setGravity(17);
        ViewUtils5.setClickListener(new ActionClickListener5(this, 24), contentLayout);
    }

    public final MusicPanelConfig2 getConfig() {
        return (MusicPanelConfig2) this.params$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void updateVisibility() {
        boolean smartExtendEnabled = getConfig().smartExtendEnabled;
        // The show branch runs only when smart extend is off and needSearch is absent or returns
        // true; a null extraParams or a null needSearch counts as true. Every other case goes to
        // ellipsize.
        showOrHide: {
            if (!smartExtendEnabled) {
                ChooseMusicConfig chooseMusicConfig = getConfig().extraParams;
                Function0<Boolean> needSearch;
                if (chooseMusicConfig == null || (needSearch = chooseMusicConfig.needSearch) == null || needSearch.invoke().booleanValue()) {
                    if (getConfig().waveformConfig.enabled) {
                        ViewUtils5.setVisibility(0, leftView);
                        break showOrHide;
                    }
                    ViewUtils5.setVisibility(0, contentLayout);
                    break showOrHide;
                }
            }
            if (getConfig().waveformConfig.enabled) {
                ViewUtils3.ellipsize(leftView);
            } else {
                ViewUtils3.ellipsize(contentLayout);
            }
        }
        // This attach and the tracker init run on every call, after either branch.
        ISearchChooseMusicService service = ChooseMusicServiceHolder.get();
        Lifecycle lifecycle = getConfig().scene.getLifecycle();
        service.attach(getConfig().context, lifecycle);
        MusicTrackerHolder.INSTANCE.init();
    }
}
