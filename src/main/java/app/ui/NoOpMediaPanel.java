/*
 * Implements panel show, hide and onShow as calls that change nothing.
 */
package app.ui;

public final class NoOpMediaPanel implements MediaPanel {
    
    @Override
    public void onShow() {
    }

  @Override
    public void hide() {
    }

  @Override
    public void show() {
    }
}
