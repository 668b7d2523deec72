/*
 * Builds a flat card-list tree under a RootNode and returns it with R.layout.dkz. Nine children
 * attach directly to the root in sequence: six widgets, two images and a time view. No node is
 * nested deeper than one level.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceCardListLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // The root gets no binder here, unlike the container and frame roots used by other layouts in
    // this set.
    RootNode rootNode1 = new RootNode();
    WidgetViewFactory widgetViewFactory1 = new WidgetViewFactory();
    widgetViewFactory1.binder = new CardListFirstWidgetAttrs();
    widgetViewFactory1.attachTo(rootNode1);
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new CardListFirstImageAttrs();
    imageNode1.attachTo(rootNode1);
    WidgetViewFactory widgetViewFactory2 = new WidgetViewFactory();
    widgetViewFactory2.binder = new CardListSecondWidgetAttrs();
    widgetViewFactory2.attachTo(rootNode1);
    WidgetViewFactory widgetViewFactory3 = new WidgetViewFactory();
    widgetViewFactory3.binder = new CardListThirdWidgetAttrs();
    widgetViewFactory3.attachTo(rootNode1);
    WidgetViewFactory widgetViewFactory4 = new WidgetViewFactory();
    widgetViewFactory4.binder = new CardListFourthWidgetAttrs();
    widgetViewFactory4.attachTo(rootNode1);
    WidgetViewFactory widgetViewFactory5 = new WidgetViewFactory();
    widgetViewFactory5.binder = new CardListFifthWidgetAttrs();
    widgetViewFactory5.attachTo(rootNode1);
    WidgetViewFactory widgetViewFactory6 = new WidgetViewFactory();
    widgetViewFactory6.binder = new CardListSixthWidgetAttrs();
    widgetViewFactory6.attachTo(rootNode1);
    // In attach order, the time view comes between the sixth widget and the second image.
    TimeViewNode timeViewNode1 = new TimeViewNode();
    timeViewNode1.binder = new CardListTimeAttrs();
    timeViewNode1.attachTo(rootNode1);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new CardListSecondImageAttrs();
    imageNode2.attachTo(rootNode1);
    return new LayoutResult(R.layout.dkz, rootNode1, layoutContext);
  }
}
