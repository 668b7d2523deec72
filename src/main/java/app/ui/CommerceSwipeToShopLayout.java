/*
 * Builds the swipe-to-shop tree under an AttrViewFactory01 root and returns it with R.layout.b37.
 * Eight nodes attach straight to the root: a swipe layout, an item node, two frames, a card, two
 * panels and a view. The card holds one button. The second frame holds a view plus an included
 * layout named commerce_swipe_to_go_to_shop.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceSwipeToShopLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // Among these layouts, this is the only root that is an AttrViewFactory01 instance.
    AttrViewFactory01 attrViewFactory011 = new AttrViewFactory01();
    attrViewFactory011.binder = new SwipeToShopRootAttrs();
    SwipeLayoutViewFactory swipeLayoutViewFactory1 = new SwipeLayoutViewFactory();
    swipeLayoutViewFactory1.binder = new SwipeToShopSwipeLayoutAttrs();
    swipeLayoutViewFactory1.attachTo(attrViewFactory011);
    ItemNodeB itemNodeB1 = new ItemNodeB();
    itemNodeB1.binder = new SwipeToShopItemAttrs();
    itemNodeB1.attachTo(attrViewFactory011);
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new SwipeToShopFirstFrameAttrs();
    frameViewNode1.attachTo(attrViewFactory011);
    CardViewFactory2 cardViewFactory21 = new CardViewFactory2();
    cardViewFactory21.binder = new SwipeToShopCardAttrs();
    cardViewFactory21.attachTo(attrViewFactory011);
    ButtonNode buttonNode1 = new ButtonNode();
    buttonNode1.binder = new SwipeToShopCardButtonAttrs();
    buttonNode1.attachTo(cardViewFactory21);
    FrameViewNode frameViewNode2 = new FrameViewNode();
    frameViewNode2.binder = new SwipeToShopSecondFrameAttrs();
    frameViewNode2.attachTo(attrViewFactory011);
    ViewFactoryBX viewFactoryBX1 = new ViewFactoryBX();
    viewFactoryBX1.binder = new SwipeToShopFrameViewAttrs();
    viewFactoryBX1.attachTo(frameViewNode2);
    // Includes R.layout.b07 by name, anchored with R.id.w60 and placed inside the second frame
    // next to viewFactoryBX1.
    LayoutItem layoutItem1 = new LayoutItem(R.layout.b07, "commerce_swipe_to_go_to_shop", layoutContext);
    layoutItem1.anchorId = R.id.w60;
    layoutItem1.binder = new SwipeToShopIncludeAttrs();
    layoutItem1.attachTo(frameViewNode2);
    PlainViewNode plainViewNode1 = new PlainViewNode();
    plainViewNode1.binder = new SwipeToShopFirstPanelAttrs();
    plainViewNode1.attachTo(attrViewFactory011);
    PlainViewNode plainViewNode2 = new PlainViewNode();
    plainViewNode2.binder = new SwipeToShopSecondPanelAttrs();
    plainViewNode2.attachTo(attrViewFactory011);
    // Last child attached to the root, after both panels.
    ViewFactory792 viewFactory7921 = new ViewFactory792();
    viewFactory7921.binder = new SwipeToShopViewAttrs();
    viewFactory7921.attachTo(attrViewFactory011);
    return new LayoutResult(R.layout.b37, attrViewFactory011, layoutContext);
  }
}
