/*
 * Supplies the failed-review page model on demand. invoke reads the FailedReviewPageInitData
 * parcelable stored under "failed_review_page_init_data" in the activity's intent extras. It wraps
 * that value, or null, in a new FailedReviewPageModel.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.model.effect.FailedReviewPageInitData;
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity;

import kotlin.jvm.functions.Function0;

public final class FailedReviewInitDataProvider extends LambdaBase implements Function0 {

    public final FailedReviewActivity activity;

    public FailedReviewInitDataProvider(FailedReviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FailedReviewActivity activity = this.activity;
        FailedReviewPageInitData params = null;

        // API 33+ 使用带类型的 getParcelable
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                Bundle extras;
                // An exception while reading the extras is swallowed and treated as having no
                // extras, so params stays null.
                try {
                    extras = intent.getExtras();
                } catch (Exception e) {
                    extras = null;
                }
                if (extras != null) {
                    params = extras.getParcelable("failed_review_page_init_data",
                            FailedReviewPageInitData.class);
                }
            }
        } else {
            Intent intent = activity.getIntent();
            if (intent != null) {
                Bundle extras;
                try {
                    extras = intent.getExtras();
                } catch (Exception e) {
                    extras = null;
                }
                if (extras != null) {
                    // A value of another Parcelable type is ignored, leaving params null, just as
                    // the typed call returns null for a type mismatch.
                    Parcelable raw = extras.getParcelable("failed_review_page_init_data");
                    if (raw instanceof FailedReviewPageInitData) {
                        params = (FailedReviewPageInitData) raw;
                    }
                }
            }
        }

        // A model is returned even when no init data was found, with params null.
        return new FailedReviewPageModel(params);
    }
}
