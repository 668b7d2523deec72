/*
 * Declares how a holder of type T exposes its card's title, subtitle, icon, image, badge and
 * brand-header views, plus a hook for binding a listener.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public interface CardViewHolderBinder<T> {
   void bindListener(ViewHolderBinder5 listener);

   BadgeView getImage(T holder);

   TopBrandCardView getBrandHeader(T holder);

   AppCompatImageView getIconView(T holder);

   SmartImageView getImageView(T holder);

   TuxTextView getSubtitle(T holder);

   TuxTextView getTitle(T holder);
}
