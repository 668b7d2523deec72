package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

/**
 * One static DeferredValue2, built by LazyFactory2.lazy around ContactUtilServiceFactory, backs
 * getContactUtilService. Every caller reads the service through that same holder.
 */
public final class ContactUtilServiceHolder {
    public static final ContactUtilServiceHolder INSTANCE = new ContactUtilServiceHolder();
    public static final DeferredValue2<IIMContactUtilService> lazyService$delegate = LazyFactory2.lazy(new ContactUtilServiceFactory());

    public static IIMContactUtilService getContactUtilService() {
        return lazyService$delegate.getValue();
    }
}
