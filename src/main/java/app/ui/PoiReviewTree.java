/*
 * Builds the POI review layout tree and returns it with R.layout.e6f. A plain root holds an outer
 * frame, a footer and a bottom view. The outer frame holds an inner frame, a media node and a
 * plain view. The inner frame carries two labels, an image, a linear row and a row container.
 * Nodes are built top-down, so every parent exists before attachParent is called on its children.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiReviewTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new PlainViewNode();
            param0.renderer = new PoiReviewRootRenderer();
            ViewFactory param1 = new FrameViewNode();
            param1.renderer = new PoiReviewOuterFrameRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new FrameViewNode();
            param2.renderer = new PoiReviewInnerFrameRenderer();
            param2.attachParent(param1);
            ViewFactory param3 = new LabelViewNode();
            param3.renderer = new PoiReviewFirstLabelRenderer();
            param3.attachParent(param2);
            ViewFactory param4 = new ImageNode();
            param4.renderer = new PoiReviewImageRenderer();
            param4.attachParent(param2);
            // param5 is a linear row under the inner frame, and it holds a button and the
            // third-review summary item.
            ViewFactory param5 = new LinearLayoutViewFactory();
            param5.renderer = new PoiReviewRowRenderer();
            param5.attachParent(param2);
            ViewFactory param6 = new ButtonNode();
            param6.renderer = new PoiReviewRowButtonRenderer();
            param6.attachParent(param5);
            // Unlike the other nodes, this LayoutItem is kept in a LayoutItem-typed variable.
            // Before it is attached, its anchorId is set to R.id.qn3 and its columns to 2, and no
            // other node here sets those fields.
            LayoutItem param7Factory = new LayoutItem(R.layout.ecg, "poi_third_review_summary_block", context);
            param7Factory.anchorId = R.id.qn3;
            param7Factory.columns = 2;
            param7Factory.renderer = new PoiThirdReviewSummaryRenderer();
            param7Factory.attachParent(param5);
            ViewFactory param8 = new RowContainerNode();
            param8.renderer = new PoiReviewRowContainerRenderer();
            param8.attachParent(param2);
            ViewFactory param9 = new LabelViewNode();
            param9.renderer = new PoiReviewRowLabelRenderer();
            param9.attachParent(param8);
            ViewFactory param10 = new BlockNode();
            param10.renderer = new PoiReviewRowBlockRenderer();
            param10.attachParent(param8);
            // param11 attaches back to the inner frame, after the row container and its children.
            ViewFactory param11 = new LabelViewNode();
            param11.renderer = new PoiReviewLastLabelRenderer();
            param11.attachParent(param2);
            ViewFactory param12 = new MediaViewNode();
            param12.renderer = new PoiReviewMediaRenderer();
            param12.attachParent(param1);
            ViewFactory param13 = new PlainViewNode();
            param13.renderer = new PoiReviewFrameViewRenderer();
            param13.attachParent(param1);
            ViewFactory param14 = new FooterViewNode();
            param14.renderer = new PoiReviewFooterRenderer();
            param14.attachParent(param0);
            ViewFactory param15 = new PlainViewNode();
            param15.renderer = new PoiReviewBottomViewRenderer();
            param15.attachParent(param0);
            return new LayoutResult(R.layout.e6f, param0, context);
    }
}
