/*
 * Click handler for the post page's disclosure entry: it stores the current edit model, opens the
 * branded-content page with page scope "post" using the values captured at construction, then logs
 * a ttcm_post_page_click_disclosure event with creator status, current user id and content type.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import account.AccountService;

public final class DisclosureClickListener implements View.OnClickListener {
    public final VideoPublishEditModel editModel;
    public final Fragment fragment;
    public final boolean generalMusic;
    public final CommerceToolsTcmModel tcmModel;
    public final boolean commerceMusic;
    public final int awemeType;
    public final boolean isPhotoMode;

    public DisclosureClickListener(VideoPublishEditModel editModel, Fragment fragment, boolean generalMusic,
                                   CommerceToolsTcmModel tcmModel, boolean commerceMusic, int awemeType,
                                   boolean isPhotoMode) {
        this.editModel = editModel;
        this.fragment = fragment;
        this.generalMusic = generalMusic;
        this.tcmModel = tcmModel;
        this.commerceMusic = commerceMusic;
        this.awemeType = awemeType;
        this.isPhotoMode = isPhotoMode;
    }

    @Override
    public final void onClick(View v) {
        // Saved before the page is opened, so the edit model is stored even when no page can be
        // launched.
        ServiceLocator30.getInstance().getEditModelStore().saveEditModel(this.editModel);

        Context context = this.fragment.getContext();
        // A fragment with no context yields a null activity; BrandedContentLauncher then builds
        // the URL but launches nothing, and the event below is still logged.
        Activity activity = context != null ? TuxDialogHelper.findActivity(context) : null;

        BrandedContentLauncher.openBrandedContentPage(activity, this.generalMusic, this.tcmModel, this.commerceMusic, "post", this.awemeType);

        EventParams7 params = new EventParams7();

        TcmConfigHelper.INSTANCE.getClass();
        int isTcmCreator = TcmConfigHelper.isTcmCreator() ? 1 : 0;
        params.putInt(isTcmCreator, "is_tcm_creator");

        String currentUserId = AccountService.accountService.getCurrentUserID();
        params.putString("user_id", currentUserId);

        // Photo mode is reported as "photo mode", everything else as "video".
        String contentType = this.isPhotoMode ? "photo mode" : "video";
        params.putString("content_type", contentType);

        EventTracker43.trackEventAll("ttcm_post_page_click_disclosure", params.params);
    }
}
