/*
 * Handles a saved advertiser row. For a non-negative position it runs the activity's post-init
 * step, records the position under the advertiser's id, and then, unless the spring limit is
 * active, sends the advertiser's id and status to the third-party API. SetAdvertiserStatusCallback
 * posts that request's result to the view model.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartyVM;

import unnamed.AdvertiserModel;

public final class AdvertiserItemListener implements OnAdvertiserItemListener {
    public final ThirdPartyAdvertiserActivity activity;

    public AdvertiserItemListener(ThirdPartyAdvertiserActivity thirdPartyAdvertiserActivity) {
        this.activity = thirdPartyAdvertiserActivity;
    }

    @Override
    public final void onAdvertiserSaved(int i, Object obj) {
        AdvertiserModel advertiserModel = (AdvertiserModel) obj;
        // A negative position ignores the save completely.
        if (i >= 0) {
            this.activity.onPostInit();
            String advId = advertiserModel.getAdvId();
            // A null id skips only the position map entry, and the status request is still sent.
            if (advId != null) {
                this.activity.advertiserPositions.put(advId, Integer.valueOf(i));
            }
            ThirdPartyAdvertiserActivity thirdPartyAdvertiserActivity = this.activity;
            ThirdPartyVM thirdPartyVM = thirdPartyAdvertiserActivity.obtainViewModel();
            if (ApiSpringLimitHelper.isSpringLimited(ApiSpringLimitHelper.INSTANCE)) {
                return;
            }
            thirdPartyVM.api.set3PAdvertiserStatus(advertiserModel.getAdvId(), advertiserModel.getAdvStatus()).enqueue(new SetAdvertiserStatusCallback(advertiserModel, thirdPartyVM));
        }
    }
}
