/*
 * Holds two item lists, email items and all other items, which the PsiTask coroutine bodies
 * process separately, each with its own Bloom filter fields.
 */
package app.ui;

import java.util.List;

public final class PsiBloomInput {
   public final List<PsiBloomItem> emailItems;
   public final List<PsiBloomItem> otherItems;

   public PsiBloomInput(List<PsiBloomItem> emailItems, List<PsiBloomItem> otherItems) {
      this.emailItems = emailItems;
      this.otherItems = otherItems;
   }
}
