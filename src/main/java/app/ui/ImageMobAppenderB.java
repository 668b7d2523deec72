package app.ui;

/**
 * Linked-node page-start hook that attaches the search tag given at construction to the view
 * through SearchImageLynxHelper on every page start.
 */
public final class ImageMobAppenderB extends KitLinkedNode {
    public final String searchTag;

    public ImageMobAppenderB(String searchTag) {
        this.searchTag = searchTag;
    }
    

    @Override
    public final void onPageStart(KitView kitView, String str) {
        SearchImageLynxHelper.attachSearchTags(kitView, str, this.searchTag);
    }
}
