/*
 * Builds a text InputBlock from the literal "text", the given string, and a null third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;

public final class InputBlockFactory {
   public static InputBlock createTextBlock(String text) {
      return new InputBlock("text", text, null);
   }
}
