/*
 * View client that applies text left pending by the shop bag presenter. When LJIILJJIL fires,
 * non-empty pending text goes into the view with source api first and is then cleared, so it is
 * applied once.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;
import com.zenlafen.tasm.TemplateData;

import spark.lynx.view.LiteLynxView;

public final class LynxLoadListener3 extends LynxViewClient {
  public final ShopBagLynxPresenter owner;

  public final LiteLynxView liteView;

  public final String source;

  public LynxLoadListener3(ShopBagLynxPresenter owner, LiteLynxView liteView) {
    this.owner = owner;
    this.liteView = liteView;
    this.source = "api first";
  }

  @Override
  public final void LJIILJJIL() {
    String pending = this.owner.pendingAssemble;
    if (NonEmptyStrings.isNonEmpty(pending)) {
      this.liteView.updateData(TemplateData.LJI(ShopBagLynxPresenter.buildLruParams(pending, this.source)));
      this.owner.pendingAssemble = null;
    }
  }
}
