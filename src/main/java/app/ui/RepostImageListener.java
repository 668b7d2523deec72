/*
 * Responds to image load events for six owners chosen by `type`: a repost timeline cell, a
 * photo-text root, a product label view, a header gallery cell, a top-videos card cell and a
 * gallery cell. On failure it toggles error views, logs an event, hides covers or updates state;
 * on success it mostly reverses those changes or notifies the gallery. Types outside 0 to 5 defer
 * to the superclass.
 */
package app.ui;

import Y.ACListenerS140S0100000_22;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.IHeaderGalleryAbility;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryCell;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.BasePoiHeaderTopVideosCardCell;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryCell;
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell;

public class RepostImageListener extends BaseImageListener3 {
    // Selects which callback variant this instance runs.
    public final int type;
    public Object owner;

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        switch (this.type) {
            case 0:
                // Shows two views and hides a third, logs an error event whose entry source
                // depends on whether the timeline is the user's own, and attaches click listener
                // 111 on the label frame.
                ViewVisibilityUtils.show((View) ((RepostTimelineListCell) this.owner).ComponentFlags.getValue());
                ViewVisibilityUtils.show((View) ((RepostTimelineListCell) this.owner).errorHint.getValue());
                ViewVisibilityUtils.hide((View) ((RepostTimelineListCell) this.owner).adaptiveMode.getValue());
                boolean isSelf = ((RepostTimelineListCell) this.owner).getTimelineViewModel().isSelf();
                EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
                eventParamsBuilder.put("enter_from", isSelf ? "personal_homepage" : "others_homepage");
                EventReporter.onEvent("show_repost_loading_error", eventParamsBuilder.params);
                ViewUtils5.setupListener((FrameLayout) ((RepostTimelineListCell) this.owner).aiLabel.getValue(), new ACListenerS140S0100000_22((RepostTimelineListCell) this.owner, 111));
                return;
            case 1:
                PoiPhotoTextRootAssem poiPhotoTextRootAssem = (PoiPhotoTextRootAssem) this.owner;
                SmartImageView smartImageView = poiPhotoTextRootAssem.coverImage;
                if (smartImageView != null) {
                    ViewUtils5.applyVisibility(8, smartImageView);
                    return;
                }
                return;
            case 2:
                // On failure the gate decides between showing and hiding the download state, while
                // success always shows it.
                if (!FeatureGate26.isEnabled()) {
                    ViewUtils.hideDownloadState((ProductLabelView) this.owner);
                    return;
                }
                ViewUtils.showDownloadState((ProductLabelView) this.owner);
                return;
            case 3:
                // Type 3 deliberately does nothing on failure, which also skips the base handling.
                return;
            case 4:
                ((BasePoiHeaderTopVideosCardCell) this.owner).imageLoaded = false;
                return;
            case 5:
                SmartImageView smartImageView2 = ((PoiGalleryCell) this.owner).galleryImage;
                if (smartImageView2 != null) {
                    ViewUtils5.applyVisibility(8, smartImageView2);
                    return;
                }
                return;
            default:
                super.onFailure(uri, view, th);
                return;
        }
    }

    @Override
    public final void onReleaseRequest(Uri uri) {
        // Type 0 skips the base release; every other type keeps it.
        if (this.type != 0) {
            super.onReleaseRequest(uri);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int i = this.type;
        if (i == 0) {
            // Success hides all three views, including the two that failure shows.
            ViewVisibilityUtils.hide((View) ((RepostTimelineListCell) this.owner).ComponentFlags.getValue());
            ViewVisibilityUtils.hide((View) ((RepostTimelineListCell) this.owner).errorHint.getValue());
            ViewVisibilityUtils.hide((View) ((RepostTimelineListCell) this.owner).adaptiveMode.getValue());
        } else if (i != 1) {
            if (i == 2) {
                ViewUtils.showDownloadState((ProductLabelView) this.owner);
            } else if (i == 3) {
                Fragment fragment = MapUtils6.getFragment((PoiHeaderGalleryCell) this.owner);
                IHeaderGalleryAbility iHeaderGalleryAbility;
                if (fragment != null && (iHeaderGalleryAbility = AbilityRegistry.getAbility(AbilityScope.of(fragment, null), IHeaderGalleryAbility.class, null)) != null) {
                    iHeaderGalleryAbility.selectGalleryItem(((PoiHeaderGalleryCell) this.owner).getLayoutPosition());
                }
            } else if (i == 4) {
                ((BasePoiHeaderTopVideosCardCell) this.owner).imageLoaded = true;
            } else if (i != 5) {
                super.onFinalImageSet(uri, view, imageSize, animatable);
            }
        }
    }

    /**
     * The owner must match the class expected by `type`, since each branch casts it.
     */
    public RepostImageListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }
}
