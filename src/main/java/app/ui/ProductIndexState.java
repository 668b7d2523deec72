/*
 * Carries a product's bag index, source text and platform, copied by init from a PopupCardState's
 * productInfo and read by IndexSourceComponent.refreshData.
 */
package app.ui;

public final class ProductIndexState extends ComponentData3<PopupCardState> {
    public static final long serialVersionUID = 0;
    public static final MuralViewUtils Companion = new MuralViewUtils();
    /**
     * -1 marks an index or platform that has not been set.
     */
    public int productIndexInBagList = -1;
    public String productSource = "";
    public int productPlatform = -1;

    public final int getProductIndexInBagList() {
        return this.productIndexInBagList;
    }

    public final int getProductPlatform() {
        return this.productPlatform;
    }

    public final String getProductSource() {
        return this.productSource;
    }

    @Override
    public void init(int i, PopupCardState popupCardState) {
        this.productIndexInBagList = popupCardState.productInfo.getBagIndex();
        this.productSource = popupCardState.productInfo.getSource();
        this.productPlatform = popupCardState.productInfo.getPlatform();
    }

    /**
     * Empty only when the index is -1 and the source is empty. A source alone makes the state
     * non-empty, yet refreshData still hides both badges for any index of zero or below.
     */
    @Override
    public boolean isEmpty() {
        return this.productIndexInBagList == -1 && this.productSource.length() == 0;
    }

    public final void setProductIndexInBagList(int i) {
        this.productIndexInBagList = i;
    }

    public final void setProductPlatform(int i) {
        this.productPlatform = i;
    }

    public final void setProductSource(String str) {
        this.productSource = str;
    }
}
