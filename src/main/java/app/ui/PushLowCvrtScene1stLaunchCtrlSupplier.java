/*
 * Function that reads lowCvrtScene1stLaunchCtrl from PushPermissionPopupSceneConfigExp's
 * experiment value on each invocation and returns it boxed as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupSceneConfigExp;

import kotlin.jvm.functions.Function0;

public final class PushLowCvrtScene1stLaunchCtrlSupplier extends Lambda implements Function0 {

    public PushLowCvrtScene1stLaunchCtrlSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        flag = PushPermissionPopupSceneConfigExp.INSTANCE.getExpValue().lowCvrtScene1stLaunchCtrl;
        return Boolean.valueOf(flag);
    }
}
