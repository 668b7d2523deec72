/*
 * LifecycleAction2 that, when executed, asks the shared SkuViewInflater to preload with 1500 and
 * the context of the body assem's content view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;

public final class PdpBodyAssemDelayAction extends LifecycleAction2 {

  public final PdpBodyAssem assem;

  public PdpBodyAssemDelayAction(PdpBodyAssem assem) {
    this.assem = assem;
  }

  @Override
  public void execute() {
    SkuViewInflater skuViewInflater = SkuViewInflater.instance;
    View contentView = assem.getContentView();
    // A missing content view passes a null context instead of skipping the preload.
    skuViewInflater.preload(1500, contentView != null ? contentView.getContext() : null);
  }
}
