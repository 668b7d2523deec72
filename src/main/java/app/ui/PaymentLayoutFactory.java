/*
 * Builds the node tree for the commerce payment screen and returns it wrapped in a LayoutRoot for
 * layout resource R.layout.b2r. Each ViewNode gets its own binder instance, PaymentBinder1 through
 * PaymentBinder45 in declaration order. Each node is linked by calling addChild with an earlier
 * node, which the level comments treat as its parent. A parent must therefore be declared before
 * any node that names it. The tree reaches four levels below root, and a ContainerNode for a
 * sub-payment view is attached to root last.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree of the commerce payment layout.
 */
public final class PaymentLayoutFactory implements LayoutFactory {
    /**
     * Keeps no fields, so every call allocates a separate tree of nodes and binders and shares no
     * state with earlier calls.
     */
    @Override
    public LayoutRoot buildLayout(RenderContext ctx) {
        // Level 0 - Root
        ViewNode root = new LinearLayoutFactory2();
        // Every other node links back to root, directly or through intermediate nodes, so root is
        // the only node LayoutRoot needs.
        root.binder = new PaymentBinder1();

        // Level 1
        ViewNode commercePayConstraintLayout = new ConstraintViewFactory();
        commercePayConstraintLayout.binder = new PaymentBinder2();
        // This constraint layout is the parent of the three pay-right nodes, watchKey, freeSignTag
        // and freeSign, which makes it the busiest branch under root.
        commercePayConstraintLayout.addChild(root);

        ViewNode singleDiscountCard = new SmartImageViewFactory();
        singleDiscountCard.binder = new PaymentBinder3();
        singleDiscountCard.addChild(commercePayConstraintLayout);

        ViewNode payRightBuy = new TuxTextViewFactory3();
        payRightBuy.binder = new PaymentBinder4();
        payRightBuy.addChild(commercePayConstraintLayout);

        ViewNode payRightFree = new TuxIconViewFactory();
        payRightFree.binder = new PaymentBinder5();
        payRightFree.addChild(commercePayConstraintLayout);

        ViewNode payRightLock = new TuxIconViewFactory();
        payRightLock.binder = new PaymentBinder6();
        payRightLock.addChild(commercePayConstraintLayout);

        ViewNode watchKey = new ConstraintViewFactory();
        watchKey.binder = new PaymentBinder7();
        // watchKey sits one level below commercePayConstraintLayout and in turn parents leftInfo,
        // singleKey and watchSignContainer.
        watchKey.addChild(commercePayConstraintLayout);

        ViewNode leftInfo = new ConstraintViewFactory();
        leftInfo.binder = new PaymentBinder8();
        leftInfo.addChild(watchKey);

        ViewNode bottomInfo = new CustomViewFactoryI();
        bottomInfo.binder = new PaymentBinder9();
        // bottomInfo is the deepest node in the tree: root, then commercePayConstraintLayout, then
        // watchKey, then leftInfo, then bottomInfo, which is four links below root.
        bottomInfo.addChild(leftInfo);

        // The two SpacerNode instances share a parent, leftInfo, but each gets its own binder,
        // PaymentBinder10 and PaymentBinder11.
        ViewNode spacerBelowSingle = new SpacerNode();
        spacerBelowSingle.binder = new PaymentBinder10();
        spacerBelowSingle.addChild(leftInfo);

        ViewNode spacerAboveSingle = new SpacerNode();
        spacerAboveSingle.binder = new PaymentBinder11();
        spacerAboveSingle.addChild(leftInfo);

        ViewNode singleKey = new TuxTextViewFactory3();
        singleKey.binder = new PaymentBinder12();
        singleKey.addChild(watchKey);

        ViewNode watchSignContainer = new TuxIconViewFactory();
        watchSignContainer.binder = new PaymentBinder13();
        watchSignContainer.addChild(watchKey);

        ViewNode freeSignTag = new RightLayoutViewFactory();
        freeSignTag.binder = new PaymentBinder14();
        freeSignTag.addChild(commercePayConstraintLayout);

        // Only freeSignTag is given an IdArray in this method, holding the single id
        // R.id.rightLayout.
        freeSignTag.idArray = new IdArray(new int[]{R.id.rightLayout});

        ViewNode freeSign = new TuxTextViewFactory3();
        freeSign.binder = new PaymentBinder15();
        freeSign.addChild(commercePayConstraintLayout);

        ViewNode fullKey = new TuxTextViewFactory3();
        fullKey.binder = new PaymentBinder16();
        fullKey.addChild(root);

        ViewNode singleDiscountLayout = new LinearLayoutFactory2();
        singleDiscountLayout.binder = new PaymentBinder17();
        // In this method no node names singleDiscountLayout as its parent, whereas discountInfo
        // just below receives four text children.
        singleDiscountLayout.addChild(root);

        ViewNode discountInfo = new LinearLayoutFactory2();
        discountInfo.binder = new PaymentBinder18();
        discountInfo.addChild(root);

        ViewNode originalPrice = new TuxTextViewFactory3();
        originalPrice.binder = new PaymentBinder19();
        originalPrice.addChild(discountInfo);

        ViewNode lineThrough = new TuxTextViewFactory3();
        lineThrough.binder = new PaymentBinder20();
        lineThrough.addChild(discountInfo);

        ViewNode countdown = new TuxTextViewFactory3();
        countdown.binder = new PaymentBinder21();
        countdown.addChild(discountInfo);

        ViewNode otherGet = new TuxTextViewFactory3();
        otherGet.binder = new PaymentBinder22();
        otherGet.addChild(discountInfo);

        ViewNode fullDiscountLayout = new LinearLayoutFactory2();
        fullDiscountLayout.binder = new PaymentBinder23();
        fullDiscountLayout.addChild(root);

        ViewNode fullCard = new CardViewFactory2();
        fullCard.binder = new PaymentBinder24();
        // fullCard and nimoBuyRight both hang under fullDiscountLayout, and each has children of
        // its own, so that branch also goes three levels below root.
        fullCard.addChild(fullDiscountLayout);

        ViewNode fullCardTitle = new TuxTextViewFactory3();
        fullCardTitle.binder = new PaymentBinder25();
        fullCardTitle.addChild(fullCard);

        ViewNode nimoBuyRight = new BuyRightViewFactory();
        nimoBuyRight.binder = new PaymentBinder26();
        nimoBuyRight.addChild(fullDiscountLayout);

        ViewNode open = new TuxTextViewFactory3();
        open.binder = new PaymentBinder27();
        // open and advantage both name nimoBuyRight as their parent, so they sit three levels
        // below root.
        open.addChild(nimoBuyRight);

        ViewNode advantage = new TuxTextViewFactory3();
        advantage.binder = new PaymentBinder28();
        advantage.addChild(nimoBuyRight);

        ViewNode leftLayout = new TuxTextViewFactory3();
        leftLayout.binder = new PaymentBinder29();
        leftLayout.addChild(root);

        ViewNode personnel = new LinearLayoutFactory2();
        personnel.binder = new PaymentBinder30();
        personnel.addChild(root);

        ViewNode counter = new TuxTextViewFactory3();
        counter.binder = new PaymentBinder31();
        counter.addChild(personnel);

        ViewNode cancelPayButton = new TuxTextViewFactory3();
        cancelPayButton.binder = new PaymentBinder32();
        cancelPayButton.addChild(root);

        ViewNode commercePayCenter = new LinearLayoutFactory2();
        commercePayCenter.binder = new PaymentBinder33();
        commercePayCenter.addChild(root);

        ViewNode payWay = new TuxTextViewFactory3();
        payWay.binder = new PaymentBinder34();
        payWay.addChild(commercePayCenter);

        ViewNode privatePolicy = new LinearLayoutFactory2();
        privatePolicy.binder = new PaymentBinder35();
        privatePolicy.addChild(root);

        ViewNode payPrivatePolicy = new StepperNode();
        payPrivatePolicy.binder = new PaymentBinder36();
        // The StepperNode and the text node after it both hang under privatePolicy.
        payPrivatePolicy.addChild(privatePolicy);

        ViewNode readAndAgreePaymentPrivacy = new TuxTextViewFactory3();
        readAndAgreePaymentPrivacy.binder = new PaymentBinder37();
        readAndAgreePaymentPrivacy.addChild(privatePolicy);

        ViewNode payRightCharge = new LinearLayoutFactory2();
        payRightCharge.binder = new PaymentBinder38();
        payRightCharge.addChild(root);

        ViewNode payRightWatch = new EmbeddedViewFactoryR();
        payRightWatch.binder = new PaymentBinder39();
        payRightWatch.addChild(root);

        ViewNode sendFriendGift = new LinearLayoutFactory2();
        sendFriendGift.binder = new PaymentBinder40();
        sendFriendGift.addChild(root);

        ViewNode giftTapBack = new LinearLayoutFactory2();
        giftTapBack.binder = new PaymentBinder41();
        giftTapBack.addChild(root);

        ViewNode giftTapBackIcon = new GiftIconViewFactory();
        giftTapBackIcon.binder = new PaymentBinder42();
        // giftTapBack receives three children in order: icon, title and arrow.
        giftTapBackIcon.addChild(giftTapBack);

        ViewNode giftTapBackTitle = new TuxTextViewFactory3();
        giftTapBackTitle.binder = new PaymentBinder43();
        giftTapBackTitle.addChild(giftTapBack);

        ViewNode giftTapBackArrow = new TuxIconViewFactory();
        giftTapBackArrow.binder = new PaymentBinder44();
        giftTapBackArrow.addChild(giftTapBack);

        // Unlike every other node, ContainerNode takes constructor arguments: a layout resource, a
        // name string and the render context.
        ContainerNode commercePayContainer = new ContainerNode(R.layout.azw,"commerce_sub_payment_container_view",ctx);
        commercePayContainer.viewId = R.id.vrj;
        // Sets maxCount to 2. This method reads neither maxCount nor viewId back.
        commercePayContainer.maxCount = 2;
        commercePayContainer.binder = new PaymentBinder45();
        // This is the last addChild call with root, made after every other node has been wired.
        commercePayContainer.addChild(root);
        // R.layout.b2r names the returned LayoutRoot, while R.layout.azw is used only by the
        // container node above.
        return new LayoutRoot(R.layout.b2r, root, ctx);
    }
}
