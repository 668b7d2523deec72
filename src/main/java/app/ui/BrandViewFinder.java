/*
 * Contract for pulling each brand view, such as avatar, name, layout, icon, image and subtitle,
 * out of a holder of type T, plus an EffectMap bind step.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public interface BrandViewFinder<T> {
    BadgeView6 getBrandAvatar(T holder);

    TuxTextView getBrandName(T holder);

    BrandTopLayout getBrandLayout(T holder);

    AppCompatImageView getBrandIcon(T holder);

    SmartImageView getBrandImage(T holder);

    TuxTextView getBrandSubtitle(T holder);

    void bind(EffectMap mapping);
}
