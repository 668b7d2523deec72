/*
 * Handles three kinds of clicks that open live pages or sheets. Branch 0 opens url as a
 * full-screen web page in the LegalAssem container's context, but only when the browser service
 * and its depend object are both available. Branch 1 adds url as the loading_height parameter to a
 * URL read from a setting and passes the result to the action handler service. Branch 2 opens url
 * full-screen with the context held by a ContextHolder. The two-argument constructor leaves url
 * null.
 */
package Y;

import X.BrowserServices;
import X.ContextHolder;
import X.IService;
import X.LiveWebPageConfig;
import X.LiveWebPageOpener;
import X.ServiceManager;
import X.UrlBuilder;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.browser.IBrowserService;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSheetDemoLynxUrlSetting;
import com.bytedance.android.livesdk.sheet.SheetDemoFragment;

// Click listener shared by several views; branch selects the handler.
public class SheetClickListener implements View.OnClickListener {
   public final int branch;
   public Object holder;
   public String url;

   /**
    * url is null here, and branch 2 passes it to LiveWebPageConfig.
    */
   public SheetClickListener(ContextHolder holder, int command) {
      this.branch = command;
      this.holder = holder;
      this.url = null;
   }

   public SheetClickListener(Object holder, String url, int command) {
      this.branch = command;
      this.holder = holder;
      this.url = url;
   }

   public static final void onLegalLinkClick(SheetClickListener listener, View view) {
      IService service = null;
      // If the lookup throws, service stays null and the null check below leaves the link
      // unopened.
      try {
         service = ServiceManager.getService(IBrowserService.class);
      } catch (Throwable e) {
         // service lookup failures leave the link unopened
      }
      IBrowserService browserService = (IBrowserService) service;
      // Both the service and its browser depend must be present; otherwise the click does nothing.
      if (browserService != null && browserService.getBrowserDepend() != null) {
         Context context = ((LegalAssem) listener.holder).getContainerView().getContext();
         LiveWebPageConfig config = new LiveWebPageConfig(listener.url);
         config.fullScreen = true;
         LiveWebPageOpener.open(context, config);
      }
   }

   public static final void onSheetDemoClick(SheetClickListener listener, View view) {
      // The url field is used here as the loading_height value, not as a page address.
      String url = LiveSheetDemoLynxUrlSetting.sparkOverlay();
      UrlBuilder urlBuilder = new UrlBuilder(url);
      urlBuilder.appendParam("loading_height", listener.url);
      ServiceManager.getService(IActionHandlerService.class).handle(((SheetDemoFragment) listener.holder).getContext(), urlBuilder.build());
   }

   public static final void onContextLinkClick(SheetClickListener listener, View view) {
      // The returned depend is not used, and the page opens whatever it returns.
      BrowserServices.getBrowserService().getBrowserDepend();
      Context context = ((ContextHolder) listener.holder).context;
      LiveWebPageConfig config = new LiveWebPageConfig(listener.url);
      config.fullScreen = true;
      LiveWebPageOpener.open(context, config);
   }

   @Override
   public final void onClick(View view) {
      // 0 opens the legal link, 1 the sheet demo and 2 the context link; other values do nothing.
      switch (this.branch) {
         case 0:
            onLegalLinkClick(this, view);
            return;
         case 1:
            onSheetDemoClick(this, view);
            return;
         case 2:
            onContextLinkClick(this, view);
            return;
         default:
            return;
      }
   }
}
