/*
 * Builds a LargePanelView for Large and a SmallPanelView for every other size.
 */
package app.ui;

public final class PanelViewFactory implements PanelViewCreator {
    @Override
    public final PanelView7 createPanel(ViewSize viewSize) {
        // Switching on a null viewSize throws NullPointerException.
        switch (viewSize) {
            case Large:
                return new LargePanelView();      // LargePanelView implements PanelView7
            default:
                return new SmallPanelView();      // SmallPanelView  implements PanelView7
        }
    }
}
