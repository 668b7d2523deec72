/*
 * Builds a flat banner tree and returns it with R.layout.ghw. A container root with its own binder
 * takes five direct children (three images, a generic view and a widget), so no node sits more
 * than one level below the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceBannerLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new BannerRootAttrs();
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new BannerFirstImageAttrs();
    imageNode1.attachTo(containerNode1);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new BannerSecondImageAttrs();
    imageNode2.attachTo(containerNode1);
    ImageNode imageNode3 = new ImageNode();
    imageNode3.binder = new BannerThirdImageAttrs();
    imageNode3.attachTo(containerNode1);
    GenericViewNode genericViewNode1 = new GenericViewNode();
    genericViewNode1.binder = new BannerViewAttrs();
    genericViewNode1.attachTo(containerNode1);
    // Last child attached to the root, and the only widget-factory node in this banner.
    WidgetViewFactory widgetViewFactory1 = new WidgetViewFactory();
    widgetViewFactory1.binder = new BannerWidgetAttrs();
    widgetViewFactory1.attachTo(containerNode1);
    return new LayoutResult(R.layout.ghw, containerNode1, layoutContext);
  }
}
