/*
 * Function that reads feedVVCount from PushPermissionPopupSceneConfigExp's experiment value on
 * each invocation and returns it boxed as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupSceneConfigExp;

import kotlin.jvm.functions.Function0;

public final class PushVvCountSupplier extends Lambda implements Function0 {

    public PushVvCountSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int result;
        result = PushPermissionPopupSceneConfigExp.INSTANCE.getExpValue().feedVVCount;
        return Integer.valueOf(result);
    }
}
