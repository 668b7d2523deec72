/*
 * Builds, per createLayout call, a tree of view nodes for a menu layout whose top node is a
 * LinearLayoutFactory2 held in menuRoot, and returns it wrapped in a LayoutRoot with R.layout.as4
 * and the given context. Every other node gets its binder first and then calls addChild with the
 * node it nests under, giving at most three levels: menuRoot, then scrollContent and bottomBar,
 * then their children.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Menu view layout specification
public final class MenuLayoutSpec implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        ViewNode menuRoot = new LinearLayoutFactory2();
        menuRoot.binder = new MenuRootBinder();

        ViewNode divider = new SimpleViewFactory();
        divider.binder = new MenuDividerBinder();
        divider.addChild(menuRoot);

        ViewNode scrollContent = new LinearLayoutFactory2();
        scrollContent.binder = new MenuScrollContentBinder();
        scrollContent.addChild(menuRoot);

        // The five item nodes attach to scrollContent rather than menuRoot. All of them use
        // SimpleViewFactory, so only their binders set them apart.
        ViewNode item = new SimpleViewFactory();
        item.binder = new MenuItemBinder();
        item.addChild(scrollContent);

        ViewNode itemIcon = new SimpleViewFactory();
        itemIcon.binder = new MenuItemIconBinder();
        itemIcon.addChild(scrollContent);

        ViewNode itemLabel = new SimpleViewFactory();
        itemLabel.binder = new MenuItemLabelBinder();
        itemLabel.addChild(scrollContent);

        ViewNode itemValue = new SimpleViewFactory();
        itemValue.binder = new MenuItemValueBinder();
        itemValue.addChild(scrollContent);

        ViewNode itemArrow = new SimpleViewFactory();
        itemArrow.binder = new MenuItemArrowBinder();
        itemArrow.addChild(scrollContent);

        // sectionHeader attaches to menuRoot even though it is declared after the scrollContent
        // children, so where a block sits in the method does not by itself decide its parent.
        ViewNode sectionHeader = new SimpleViewFactory();
        sectionHeader.binder = new MenuSectionHeaderBinder();
        sectionHeader.addChild(menuRoot);

        ViewNode bottomBar = new LinearLayoutFactory2();
        bottomBar.binder = new MenuBottomBarBinder();
        bottomBar.addChild(menuRoot);

        ViewNode bottomLabel = new SimpleViewFactory();
        bottomLabel.binder = new MenuBottomLabelBinder();
        bottomLabel.addChild(bottomBar);

        ViewNode bottomValue = new SimpleViewFactory();
        bottomValue.binder = new MenuBottomValueBinder();
        bottomValue.addChild(bottomBar);

        ViewNode bottomAction = new SimpleViewFactory();
        bottomAction.binder = new MenuBottomActionBinder();
        bottomAction.addChild(bottomBar);

        // badge and tooltip attach to bottomBar, like the three bottom nodes above them.
        ViewNode badge = new SimpleViewFactory();
        badge.binder = new MenuBadgeBinder();
        badge.addChild(bottomBar);

        ViewNode tooltip = new SimpleViewFactory();
        tooltip.binder = new MenuTooltipBinder();
        tooltip.addChild(bottomBar);

        return new LayoutRoot(R.layout.as4, menuRoot, context);
    }
}
