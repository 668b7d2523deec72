/*
 * Pulls a popup card's image URL, image key, product id and message origin out of its state in
 * init. The item counts as empty whenever it has no image URL.
 */
package app.ui;

public final class PopupCardItem extends ComponentData3<PopupCardState> {
   public String fromMessageId;
   public boolean fromMessage;
   /**
    * The empty-string defaults keep isEmpty true and the getters non-null until init runs.
    */
   public String url = "";
   public String key = "";
   public String productId = "";

   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final String getKey() {
      return this.key;
   }

   public final void setKey(String key) {
      this.key = key;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final void setProductId(String productId) {
      this.productId = productId;
   }

   public final boolean isFromMessage() {
      return this.fromMessage;
   }

   public final void setFromMessage(boolean fromMessage) {
      this.fromMessage = fromMessage;
   }

   public final String getFromMessageId() {
      return this.fromMessageId;
   }

   public final void setFromMessageId(String fromMessageId) {
      this.fromMessageId = fromMessageId;
   }

   @Override
   public void init(int position, PopupCardState data) {
      // Requires data and its payload to be non-null. The URL must also be non-null for isEmpty to
      // work afterwards.
      this.url = data.data.getImageUrl();
      this.key = data.data.getImageUrlKey();
      this.fromMessageId = data.data.getFromMessageId();
      this.fromMessage = data.data.isFromMessage();
      // The product id is stored as its string form, so for example 42 becomes "42".
      this.productId = String.valueOf(data.data.getProductId());
   }

   @Override
   public boolean isEmpty() {
      // Only the URL decides emptiness. An item with a product id but an empty URL still counts as
      // empty.
      return this.url.length() == 0;
   }
}
