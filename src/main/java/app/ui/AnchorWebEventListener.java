/*
 * Puts an article web client, built from the tracker, article id, anchor params and index given at
 * construction, into each WEB params holder as the container creates it. Holders of any other type
 * are left as they are.
 */
package app.ui;

public final class AnchorWebEventListener extends KitAbsNode {
    public final ReportTracker reportTracker;

    public final String articleId;

    public final ParamsBuilder anchor;

    public final Integer anchorIndex;

    public AnchorWebEventListener(ReportTracker reportTracker, String articleId, ParamsBuilder anchor, Integer anchorIndex) {
        this.reportTracker = reportTracker;
        this.articleId = articleId;
        this.anchor = anchor;
        this.anchorIndex = anchorIndex;
    }

    @Override
    public final void onParamsHolderCreated(HybridParamsHolder hybridParamsHolder) {
        switch (hybridParamsHolder.getType()) {
            case WEB: {
                ReportTracker reportTracker = this.reportTracker;
                String articleId = this.articleId;
                ParamsBuilder anchor = this.anchor;
                Integer anchorIndex = this.anchorIndex;

                // A WEB holder must be this holder class; any other class throws
                // ClassCastException here.
                ShopTabWebClientHolder webClientHolder = (ShopTabWebClientHolder) hybridParamsHolder;

                // Throws NullPointerException if the tracker is null, before any client is
                // assigned.
                reportTracker.getClass();
                webClientHolder.webClient = new ArticleWebViewClient(reportTracker, articleId, anchor, anchorIndex);
                break;
            }
            default:
                break;
        }
    }
}
