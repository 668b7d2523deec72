/*
 * On any result, asks the activity's view model to reload the album with the activity and true;
 * the result object itself is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;

public final class EcTakePhotoCallback<O> implements ResultListener8 {
    public final EcTakePhotoActivity activity;

    public EcTakePhotoCallback(EcTakePhotoActivity ecTakePhotoActivity) {
        this.activity = ecTakePhotoActivity;
    }

    @Override
    public final void onResult(Object obj) {
        EcTakePhotoActivity ecTakePhotoActivity = this.activity;
        ecTakePhotoActivity.getVM().loadAlbum(ecTakePhotoActivity, true);
    }
}
