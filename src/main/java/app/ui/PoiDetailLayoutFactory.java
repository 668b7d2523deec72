/*
 * Builds the view-node tree for the POI detail layout. Each node is created, given a data object
 * through its factory field and linked to a parent with setParent, and the root is wrapped in a
 * LayoutResult with a layout resource and the caller's context. Most nodes hang directly off the
 * root. Nesting goes at most three levels down, under the review frame and under the outer frame.
 * Besides ViewFactory nodes, the tree mixes in four LayoutItem entries, each built from a named
 * layout resource and the same context and given its own view id. Several tab nodes get IdSets,
 * two of which list ids given to those items.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Builds the view-node tree for the POI detail layout.
public final class PoiDetailLayoutFactory implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutResult createLayout(LayoutContext sc) {
        ViewFactory node = new ContainerNode();
        node.factory = new PoiRootData();
        ViewFactory node2 = new HeaderNode();
        node2.factory = new PoiHeaderData();
        node2.setParent(node);
        ViewFactory node3 = new BlockNode();
        node3.factory = new PoiFirstBlockData();
        node3.setParent(node);
        ViewFactory node4 = new CheckNode();
        node4.factory = new PoiCheckData();
        node4.setParent(node);
        ViewFactory node5 = new PlainViewNode();
        node5.factory = new PoiFirstPlainData();
        node5.setParent(node);
        // The overlay attaches to the first plain view, not to the root, so it sits one level
        // down.
        ViewFactory node6 = new OverlayNode();
        node6.factory = new PoiOverlayData();
        node6.setParent(node5);
        ViewFactory node7 = new PlainViewNode();
        node7.factory = new PoiSecondPlainData();
        node7.setParent(node);
        ViewFactory node8 = new LabelViewNode();
        node8.factory = new PoiFirstLabelData();
        node8.setParent(node);
        ViewFactory node9 = new FrameViewNode();
        node9.factory = new PoiReviewFrameData();
        node9.setParent(node);
        // First LayoutItem: built from a layout resource, a name string and the context, then
        // given a view id; unlike the other three items it sets no spanSize. It attaches to the
        // review frame.
        LayoutItem pageLoader = new LayoutItem(R.layout.ear, "poi_review_summary_layout", sc);
        pageLoader.id = R.id.qn3;
        pageLoader.factory = new PoiReviewSummaryData();
        pageLoader.setParent(node9);
        // Grid inside the review frame; it owns a check node and a charts-name item with spanSize
        // 2, making that branch three levels deep.
        ViewFactory node10 = new GridNode();
        node10.factory = new PoiGridData();
        node10.setParent(node9);
        ViewFactory node11 = new CheckNode();
        node11.factory = new PoiGridCheckData();
        node11.setParent(node10);
        // The same layout resource and name are used again below with a different id and data
        // object, so the two charts-name items are separate entries in the tree.
        LayoutItem chartsLayout = new LayoutItem(R.layout.e4k, "poi_detail_charts_name_layout", sc);
        chartsLayout.id = R.id.dcs;
        chartsLayout.spanSize = 2;
        chartsLayout.factory = new PoiGridChartsNameData();
        chartsLayout.setParent(node10);
        ViewFactory node12 = new TabNode();
        node12.factory = new PoiFirstTabData();
        node12.setParent(node);
        node12.ids = new IdSet(new int[]{R.id.qgh, R.id.c3x, R.id.qfe});
        ViewFactory node13 = new PlainViewNode();
        node13.factory = new PoiThirdPlainData();
        node13.setParent(node);
        ViewFactory node14 = new ButtonNode();
        node14.factory = new PoiPlainButtonData();
        node14.setParent(node13);
        ViewFactory node15 = new LabelViewNode();
        node15.factory = new PoiSecondLabelData();
        node15.setParent(node);
        ViewFactory node16 = new PlainViewNode();
        node16.factory = new PoiChartsPlainData();
        node16.setParent(node);
        LayoutItem chartsLayout2 = new LayoutItem(R.layout.e4k, "poi_detail_charts_name_layout", sc);
        chartsLayout2.id = R.id.dcq;
        chartsLayout2.spanSize = 2;
        chartsLayout2.factory = new PoiChartsNameData();
        chartsLayout2.setParent(node16);
        ViewFactory node17 = new FlowNode();
        node17.factory = new PoiFlowData();
        node17.setParent(node);
        // This label takes a RawLayoutDataProvider as its data object rather than one of the
        // Poi-specific data classes.
        ViewFactory node18 = new LabelViewNode();
        node18.factory = new RawLayoutDataProvider();
        node18.setParent(node);
        // This item and the next attach directly to the root; their ids, R.id.src and R.id.wd8,
        // reappear in the IdSets of the second and third tab nodes.
        LayoutItem PullParams = new LayoutItem(R.layout.eap, "poi_review_summary_block_no_icon", sc);
        PullParams.id = R.id.src;
        PullParams.spanSize = 2;
        PullParams.factory = new PoiReviewSummaryBlockData();
        PullParams.setParent(node);
        LayoutItem tagBlockLayout = new LayoutItem(R.layout.e6n, "poi_icon_tag_block", sc);
        tagBlockLayout.id = R.id.wd8;
        tagBlockLayout.spanSize = 2;
        tagBlockLayout.factory = new PoiIconTagBlockData();
        tagBlockLayout.setParent(node);
        ViewFactory node19 = new TabNode();
        node19.factory = new PoiSecondTabData();
        node19.setParent(node);
        // Every id in this set also appears in the third tab's larger set below.
        node19.ids = new IdSet(new int[]{R.id.src, R.id.wd8, R.id.qpm, R.id.dcr, R.id.p2m});
        ViewFactory node20 = new StripNode();
        node20.factory = new PoiStripData();
        node20.setParent(node);
        ViewFactory node21 = new TabNode();
        node21.factory = new PoiThirdTabData();
        node21.setParent(node);
        node21.ids = new IdSet(new int[]{R.id.dcr, R.id.qpm, R.id.o19, R.id.src, R.id.wd8, R.id.p2z, R.id.p2m, R.id.q_f});
        ViewFactory node22 = new BlockNode();
        node22.factory = new PoiSecondBlockData();
        node22.setParent(node);
        ViewFactory node23 = new ImageNode();
        node23.factory = new PoiFirstImageData();
        node23.setParent(node);
        ViewFactory node24 = new LabelViewNode();
        node24.factory = new PoiThirdLabelData();
        node24.setParent(node);
        ViewFactory node25 = new LabelViewNode();
        node25.factory = new PoiFourthLabelData();
        node25.setParent(node);
        ViewFactory node26 = new TabNode();
        node26.factory = new PoiFourthTabData();
        node26.setParent(node);
        // Both ids here are also listed in the fifth tab's set.
        node26.ids = new IdSet(new int[]{R.id.qpn, R.id.qhp});
        // Outer frame holding a button and an inner frame; the inner frame in turn holds a label
        // and a button, three levels below the root.
        ViewFactory node27 = new FrameViewNode();
        node27.factory = new PoiOuterFrameData();
        node27.setParent(node);
        ViewFactory node28 = new ButtonNode();
        node28.factory = new PoiOuterFrameButtonData();
        node28.setParent(node27);
        ViewFactory node29 = new FrameViewNode();
        node29.factory = new PoiInnerFrameData();
        node29.setParent(node27);
        ViewFactory node30 = new LabelViewNode();
        node30.factory = new PoiInnerFrameLabelData();
        node30.setParent(node29);
        ViewFactory node31 = new ButtonNode();
        node31.factory = new PoiInnerFrameButtonData();
        node31.setParent(node29);
        ViewFactory node32 = new TabNode();
        node32.factory = new PoiFifthTabData();
        node32.setParent(node);
        node32.ids = new IdSet(new int[]{R.id.q_b, R.id.qhp, R.id.qpn, R.id.q_6});
        ViewFactory node33 = new TabNode();
        node33.factory = new PoiSixthTabData();
        node33.setParent(node);
        node33.ids = new IdSet(new int[]{R.id.kg3, R.id.j45, R.id.c7h});
        ViewFactory node34 = new PlainViewNode();
        node34.factory = new PoiFourthPlainData();
        node34.setParent(node);
        ViewFactory node35 = new PlainViewNode();
        node35.factory = new PoiFifthPlainData();
        node35.setParent(node);
        ViewFactory node36 = new ImageNode();
        node36.factory = new PoiSecondImageData();
        node36.setParent(node);
        // Only the root is passed on here; the same context was also handed to each LayoutItem
        // above.
        return new LayoutResult(R.layout.e50, node, sc);
    }
}
