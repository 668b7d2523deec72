package app.ui;

/**
 * Page-start hook that, on each page start, attaches the search tag given at construction to the
 * view through SearchImageLynxHelper.
 */
public final class ImageMobAppenderA extends KitNodeBase {
    public final String searchTag;

    public ImageMobAppenderA(String tag) {
        super(0);
        this.searchTag = tag;
    }
    
    @Override
    public final void onPageStart(KitView kitView, String str) {
        SearchImageLynxHelper.attachSearchTags(kitView, str, this.searchTag);
    }
}
