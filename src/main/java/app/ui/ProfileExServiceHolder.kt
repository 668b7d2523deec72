/*
 * Holds a DeferredValue whose factory lambda obtains IMHostApiIProfileExService from
 * HostServiceLocator.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.profile.IMHostApiIProfileExService

public object ProfileExServiceHolder {
    public val profileExService: DeferredValue<IMHostApiIProfileExService> = LazyFactory.createDeferredValue {
        HostServiceLocator.getService(IMHostApiIProfileExService::class.java)
    }
}
