/*
 * A section state that holds a nil-text model and its JSON. The no-argument constructor leaves
 * both fields null.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageNilText;

public final class NilTextState extends MixSection {
   public final MixPageNilText text;
   public final n json;

   public NilTextState() {
      this(null, null);
   }

   public NilTextState(MixPageNilText text, n json) {
      this.text = text;
      this.json = json;
   }
}
