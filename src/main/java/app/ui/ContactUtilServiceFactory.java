/*
 * Supplies the contact utility service by asking PluggableExtentionKt.pluggableSpiForReal for an
 * IIMContactUtilService implementation. The call takes no arguments, which is why arity 0 goes to
 * the base constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import kotlin.jvm.functions.Function0;

public final class ContactUtilServiceFactory extends LambdaBase implements Function0<IIMContactUtilService> {
    public ContactUtilServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IIMContactUtilService invoke() {
        return (IIMContactUtilService) PluggableExtentionKt.pluggableSpiForReal(IIMContactUtilService.class);
    }
}
