/*
 * Function that reads lowCvrtSceneLimit from PushPermissionPopupSceneConfigExp's experiment value
 * on every invocation and returns it as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupSceneConfigExp;

import kotlin.jvm.functions.Function0;

public final class PushLowCvrtSceneLimitSupplier extends Lambda implements Function0 {

    public PushLowCvrtSceneLimitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int result;
        result = PushPermissionPopupSceneConfigExp.INSTANCE.getExpValue().lowCvrtSceneLimit;
        return Integer.valueOf(result);
    }
}
