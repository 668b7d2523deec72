/*
 * Singleton provider whose list holds only the layout of the immersive reveal promo card.
 */
package app.ui;

public final class RevealPromoCardNames extends LayoutNameProvider {
    public static final RevealPromoCardNames INSTANCE = new RevealPromoCardNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_item_immersive_reveal_promo_card");
    }
}
