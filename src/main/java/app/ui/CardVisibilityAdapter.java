/*
 * Adapts one card view holder to CardVisibilityListener. It forwards each callback straight to the
 * holder and adds no logic or state of its own.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

/**
 * 卡片可见性监听适配器
 *
 * <p>将 CardVisibilityListener 的回调转发到 AbsCardVH 的 show/hide 方法</p>
 */
public final class CardVisibilityAdapter implements CardVisibilityListener {

  /**
   * The holder that receives both callbacks. It is fixed at construction and annotated non-null.
   */
  public final AbsCardVH<AbstractPlaceholder, PdpItemModule<Object, Object>, ItemModule<Object>> cardVH;

  public CardVisibilityAdapter(
      @NonNull AbsCardVH<AbstractPlaceholder, PdpItemModule<Object, Object>, ItemModule<Object>> cardVH) {
    this.cardVH = cardVH;
  }

  @Override
  public void onShow() {
    cardVH.show();
  }

  @Override
  public void onHide() {
    cardVH.hide();
  }
}
