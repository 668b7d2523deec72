/*
 * Receives the result of generating an effect image, either success output or failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.EffectImgCreator$Output;

public interface EffectImgCallback {
    void onFailure();

    void onSuccess(EffectImgCreator$Output effectImgCreator$Output);
}
