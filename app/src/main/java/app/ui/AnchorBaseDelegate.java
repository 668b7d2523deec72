package app.ui;

import java.util.List;

/**
 * The base of an anchor's handler (an anchor links a video to a product, a place, an effect):
 * each handler gives the anchor items that it shows.
 */
public abstract class AnchorBaseDelegate {
    public abstract List<? extends AnchorItem> getAnchorItems();
}
