/*
 * When a load fires, turns loading off on the owning MusicPanel's panel by calling
 * setLoadingEnabled(false).
 */
package app.ui;

public final class ListLoadingDisabler implements LoadListener {
   public final MusicPanel owner;

   public ListLoadingDisabler(MusicPanel owner) {
       this.owner = owner;
   }

   @Override
   public final void onLoad() {
      this.owner.panel.setLoadingEnabled(false);
   }
}
