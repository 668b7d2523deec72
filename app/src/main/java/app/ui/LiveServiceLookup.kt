/*
 * Looks up the live outer service through the pluggable SPI each time it is invoked and returns
 * its V3() result, or null when no service is registered.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveServiceLookup : () -> Any?
{
    public override fun invoke(): Any?
    {
        val service: ILiveOuterService? = pluggableSpi(ILiveOuterService::class.java);
        if(service == null)
        {
            return null;
        }
        else
        {
            return service.V3();
        }
    }
}
