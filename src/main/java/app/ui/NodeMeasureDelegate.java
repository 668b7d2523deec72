/*
 * Measure callback for nodes owned by an ActionContext2. It maps the layout modes to
 * View.MeasureSpec mode bits, asks the owner's computeBounds for a width and height pair, and
 * packs both floats into one long. Any other owner, no owner, or a null pair measures as 0 by 0.
 * Each call also fills a pooled trace builder with the template type, sizes and modes, then
 * releases it.
 */
package app.ui;

import com.zenlafen.starlight.nodes.StarlightNode;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import kotlin.Pair;

public final class NodeMeasureDelegate extends MeasureDelegateBase {
   @Override
   public final long measure(StarlightNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
      Pair size = null;
      Object owner = node != null ? node.LJII : null;
      ActionContext2 vm;
      if (owner instanceof ActionContext2) {
         vm = (ActionContext2)owner;
      } else {
         vm = null;
      }

      StringBuilder builder = StringBuilderPool.acquire().append("vm, ");
      TemplateData data;
      String type;
      if (vm != null && (data = vm.getTemplateData()) != null) {
         type = data.type;
      } else {
         type = null;
      }
      StringBuilderPool.release(builder.append(type).append(' ').append(width).append(' ').append(height).append(' ').append(widthMode).append(' ').append(heightMode));
      System.currentTimeMillis();
      if (vm != null) {
         // Translate to View.MeasureSpec modes.
         int widthSpec;
         switch (widthMode) {
            case AT_MOST:
               // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY; UNDEFINED
               // falls to 0, which is UNSPECIFIED.
               widthSpec = Integer.MIN_VALUE;
               break;
            case EXACTLY:
               widthSpec = 1073741824;
               break;
            default:
               widthSpec = 0;
         }

         int heightSpec;
         switch (heightMode) {
            case AT_MOST:
               heightSpec = Integer.MIN_VALUE;
               break;
            case EXACTLY:
               heightSpec = 1073741824;
               break;
            default:
               heightSpec = 0;
         }

         size = vm.computeBounds(width, height, widthSpec, heightSpec);
      }

      float measuredHeight = 0.0F;
      float measuredWidth;
      if (size != null) {
         measuredWidth = ((Number)size.getFirst()).floatValue();
         measuredHeight = ((Number)size.getSecond()).floatValue();
      } else {
         measuredWidth = 0.0F;
      }

      // Width in the high 32 bits, height in the low 32 bits.
      int widthBits = Float.floatToRawIntBits(measuredWidth);
      // For example, width 1.0f (raw bits 0x3F800000) with height 0 packs to 0x3F80000000000000.
      // The 0xffffffffL mask keeps a negative height bit pattern from sign-extending into the
      // width half.
      return Float.floatToRawIntBits(measuredHeight) & 0xffffffffL | (long)widthBits << 32;
   }
}
