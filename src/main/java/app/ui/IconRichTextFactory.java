/*
 * Builds an ECRichTextAttribute from an Icon, with the first argument fixed at 1. The third
 * argument is an IconAttribute that carries the icon's view width and height, its getIcon and
 * getIconDark values and its link. Every other slot is null, and icon must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Size;

public final class IconRichTextFactory {
   public static final ECRichTextAttribute fromIcon(Icon icon) {
      return new ECRichTextAttribute(
         (Integer)1,
         null,
         new IconAttribute(
            new Size(icon.getViewWidth(), icon.getViewHeight()),
            new com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon(
               icon.getIcon(), icon.getIconDark(), icon.getLink(), null
            ),
            icon.getLink(),
            null
         ),
         null,
         null,
         null
      );
   }
}
