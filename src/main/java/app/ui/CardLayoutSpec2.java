/*
 * Builds a fresh tree of view nodes for a card layout on each createLayout call and wraps it in a
 * LayoutRoot with R.layout.i22 and the given RenderContext. The top node is held in the variable
 * card, and each other node gets a binder and then calls addChild with the node it nests under.
 * Nothing is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Card layout specification
public final class CardLayoutSpec2 implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        // card never calls addChild and is the node passed to LayoutRoot. Container, footerRow,
        // topRow, bottomStack and rowBottom attach to it directly.
        ViewNode card = new ConstraintViewFactory();
        card.binder = new CardHeaderRowBinder();

        ViewNode container = new ContainerNode3();
        container.binder = new CardImageBinder();
        container.addChild(card);

        ViewNode row = new LinearLayoutFactory2();
        row.binder = new CardRowBinder();
        row.addChild(container);

        // image and text attach to row, which attaches to container, giving the deepest branch:
        // card, then container, then row, then these two.
        ViewNode image = new ClipNode();
        image.binder = new CardIconBinder();
        image.addChild(row);

        ViewNode text = new SimpleViewFactory();
        text.binder = new CardActionBinder();
        text.addChild(row);

        ViewNode footerRow = new LinearLayoutFactory2();
        footerRow.binder = new CardFooterRowBinder();
        footerRow.addChild(card);

        // footerButton, footerIcon and footerSetting all attach to footerRow, each built by a
        // different factory type: GridNode, ContainerNode3 and TuxTextViewFactory3.
        ViewNode footerButton = new GridNode();
        footerButton.binder = new CardFooterButtonBinder();
        footerButton.addChild(footerRow);

        ViewNode footerIcon = new ContainerNode3();
        footerIcon.binder = new CardFooterIconBinder();
        footerIcon.addChild(footerRow);

        ViewNode footerSetting = new TuxTextViewFactory3();
        footerSetting.binder = new CardFooterSettingBinder();
        footerSetting.addChild(footerRow);

        ViewNode topRow = new ContainerNode3();
        topRow.binder = new CardEditBinder();
        topRow.addChild(card);

        ViewNode bottomStack = new ContainerNode3();
        bottomStack.binder = new CardBottomStackBinder();
        bottomStack.addChild(card);

        ViewNode stackLabel = new LabelViewFactory();
        stackLabel.binder = new CardStackLabelBinder();
        stackLabel.addChild(bottomStack);

        ViewNode towStack = new LinearLayoutFactory2();
        towStack.binder = new CardTowStackBinder();
        towStack.addChild(bottomStack);

        // The three stack children attach to towStack, which sits under bottomStack alongside
        // stackLabel.
        ViewNode stackChild1 = new TuxTextViewFactory3();
        stackChild1.binder = new CardStackChildBinder1();
        stackChild1.addChild(towStack);

        ViewNode stackChild2 = new TuxIconViewFactory();
        stackChild2.binder = new CardStackChildBinder2();
        stackChild2.addChild(towStack);

        ViewNode stackChild3 = new TuxIconViewFactory();
        stackChild3.binder = new CardStackChildBinder3();
        stackChild3.addChild(towStack);

        ViewNode rowBottom = new ContainerNode3();
        rowBottom.binder = new CardRowBottomBinder();
        rowBottom.addChild(card);

        return new LayoutRoot(R.layout.i22, card, context);
    }
}
