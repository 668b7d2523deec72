/*
 * The same lookup as MsgUtilServiceFactory: invoke returns ServiceManager's IIMMsgUtilService.
 * AlveVexServiceAdapter holds it in msgUtilLazy for its text methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService;

import kotlin.jvm.functions.Function0;

public final class MsgUtilServiceProvider extends Lambda implements Function0 {
    public MsgUtilServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IIMMsgUtilService.class);
    }
}
