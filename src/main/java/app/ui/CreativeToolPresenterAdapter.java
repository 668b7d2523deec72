/*
 * Pager adapter for one creative tool type. It keeps a CreativeToolDetailList model, creating one
 * for the type when the given model is of another class. It loads pages using the anchor type,
 * tool id and click time read from FeedParam2.
 */
package app.ui;

public final class CreativeToolPresenterAdapter extends BaseAwemePagerAdapter<CreativeToolDetailList, FeedPresenter2<CreativeToolDetailList>> {
    public final CreativeToolType creativeToolType;

    public CreativeToolPresenterAdapter(BaseListModel<?, ?> baseListModel, CreativeToolType creativeToolType) {
        this.creativeToolType = creativeToolType;
        BaseModel baseModel = (!(baseListModel instanceof CreativeToolDetailList) || baseListModel == null) ? new CreativeToolDetailList(creativeToolType) : baseListModel;
        mModel = baseModel;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final int getPageType(int i) {
        // Each creative tool has its own page type range
        int i2;
        switch (this.creativeToolType) {
            case DUET:
                i2 = 27000;
                break;
            case AI_MAGIC:
                i2 = 28000;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // With index 5, DUET gives 27005 and AI_MAGIC gives 28005; other types throw before
        // reaching this line.
        return i2 + i;
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        // Reads the three values from feedParam2 and passes them in the same order the jump
        // handler uses for its custom request.
        FeedPresenter2 mPresenter = this.mPresenter;
        int creativeToolAnchorType = feedParam2.getCreativeToolAnchorType();
        String creativeToolId = feedParam2.getCreativeToolId();
        long creativeToolClickTime = feedParam2.getCreativeToolClickTime();

        mPresenter.loadPage(i, creativeToolAnchorType, creativeToolId, creativeToolClickTime);
    }
}
