package app.ui;

/**
 * Provides the delegate that draws this view's Myna children.
 */
public interface MynaDrawChildProvider {
    /**
     * Views implementing this hand drawing of their Myna children to the returned delegate.
     */
    public MynaDrawDelegate getMynaDrawChild();
}
