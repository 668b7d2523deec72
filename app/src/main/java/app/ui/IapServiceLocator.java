/*
 * Looks up an IapService from ServiceLocator26 at construction and exposes it as a final field.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;

public final class IapServiceLocator {
   public final IapService iapService = ServiceLocator26.getService(IapService.class);
}
