/*
 * Handles a click by looking up the action handler service and passing it the stored action string
 * and the image view's context. The clicked view passed to onClick is not used.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ActionHandlerClickListener implements View.OnClickListener {
  public final ImageView imageView;

  public final String action;

  public ActionHandlerClickListener(ImageView view, String action) {
    this.imageView = view;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    IService found = null;
    try {
      found = ServiceManager.getService(IActionHandlerService.class);
    } catch (Throwable e) {
      // A failed lookup is treated as no service available.
    }
    IActionHandlerService service = (IActionHandlerService) found;
    // If no service is found, or the lookup threw, the click does nothing.
    if (service != null) {
      service.handle(this.imageView.getContext(), this.action);
    }
  }
}
