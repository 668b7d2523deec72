package app.ui;

import com.ss.android.ugc.trill.feedback.api.FaqResponse;

/**
 * Single-method callback that receives an FAQ response object.
 */
public interface FaqResponseCallback {
    void onResponse(FaqResponse response);
}
