/*
 * invoke returns ServiceManager's IIMMsgUtilService on every call; PushEventTracker keeps it in
 * its static msgUtilLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService;

import kotlin.jvm.functions.Function0;

public final class MsgUtilServiceFactory extends Lambda implements Function0 {
    public MsgUtilServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IIMMsgUtilService.class);
    }
}
