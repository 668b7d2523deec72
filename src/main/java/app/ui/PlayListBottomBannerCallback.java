/*
 * Wires up the playlist bottom banner once its layout is inflated and stores the views it finds in
 * the assembly's fields. It gives the button a rounded gradient background and a click handler,
 * keeps it as loadingView, and rotates the icon for the current item. It then sets visibility. On
 * a homepage event, an item whose playlist already showed play-next hides the bar, unless the
 * event type is the series tab. In every other case the button and content view are set gone and
 * the icon is shown.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.PlayListInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.InteractPlayListBottomBarAssem;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ActionClickListener2;

public final class PlayListBottomBannerCallback implements FeedBottomBannerConfig.Callback {
    public final InteractPlayListBottomBarAssem assembly;

    public PlayListBottomBannerCallback(InteractPlayListBottomBarAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final void onFinishedInflate(View root) {
        InteractPlayListBottomBarAssem assemblyVar = this.assembly;
        // This getClass call does nothing beyond throwing when the assembly is null.
        assemblyVar.getClass();

        assemblyVar.iconView = root.findViewById(R.id.gpx);

        TuxButton tuxButton = root.findViewById(R.id.cum);
        assemblyVar.setComponentClickStatusExperimental(tuxButton, ClickStatus.POSITIVE);
        GradientDrawableBuilder builderFinal = new GradientDrawableBuilder();
        // The drawable's 34 dp radius is converted to pixels; the button's own corner radius is
        // set separately to 12.
        builderFinal.cornerRadius = DpConverter2.dpToPx(34);
        builderFinal.defaultColor = 2131099742;
        Context context = tuxButton.getContext();
        tuxButton.setBackground(builderFinal.build(context));
        tuxButton.setCornerRadius(12.0F);

        ViewUtils5.setOnClickListener(
            new ActionClickListener2(assemblyVar, (View) tuxButton, 4), tuxButton);

        // The same button is kept as loadingView, so the visibility steps at the end act on it.
        assemblyVar.loadingView = tuxButton;

        Context contextFinal = root.getContext();
        ItemHolder5 itemHolder = assemblyVar.itemHolder;

        // The params are dereferenced without a null check, so itemHolder and its params must
        // already be set when the layout inflates.
        VideoItemParams videoItemParams = (VideoItemParams) (itemHolder != null ? itemHolder.params : null);

        AdDisclaimerUtils.applyArrowRotation(contextFinal, videoItemParams.getAweme(),
            assemblyVar.iconView);

        ItemHolder5 itemHolder2 = assemblyVar.itemHolder;
        String eventType2 = ((VideoItemParams) (itemHolder2 != null ? itemHolder2.params : null)).mEventType;
        // The early return needs all three conditions: a homepage event, playlist info that
        // already showed play-next, and an event type that is not the series tab.
        if (assemblyVar.isHomepageEvent(eventType2)) {

            ItemHolder5 itemHolder3 = assemblyVar.itemHolder;
            VideoItemParams videoItemParams2 =
                (VideoItemParams) (itemHolder3 != null ? itemHolder3.params : null);

            PlayListInfo listInfoFinalFinal = videoItemParams2.getAweme().playlist_info;
            if (listInfoFinalFinal != null
                && listInfoFinalFinal.getAlreadyShownPlayNext()) {

                ItemHolder5 itemHolder4 = assemblyVar.itemHolder;
                VideoItemParams videoItemParams3 = (VideoItemParams) (itemHolder4 != null
                    ? itemHolder4.params
                    : null);

                if (!HomepageTabUtils.isSeriesTab(
                    videoItemParams3.mEventType)) {

                    assemblyVar.updateVisibility(false);
                    return;
                }
            }
        }

        // The visibility codes are the Android View constants: 8 is GONE and 0 is VISIBLE.
        TuxButton tuxButton2 = assemblyVar.loadingView;
        if (tuxButton2 != null) {
            ViewUtils5.setViewVisibility(tuxButton2, 8);
        }

        View view2_2 = assemblyVar.contentView;
        if (view2_2 != null) {
            ViewUtils5.setVisibility(8, view2_2);
        }

        TuxIconView tuxIconView3 = assemblyVar.iconView;
        if (tuxIconView3 != null) {
            ViewUtils5.setViewVisible(tuxIconView3, 0);
        }
    }
}
