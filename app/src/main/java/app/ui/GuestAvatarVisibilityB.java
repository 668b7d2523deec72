/*
 * A one-argument Kotlin lambda that maps a guest count onto avatar visibility, with the same logic
 * as GuestAvatarVisibilityA. Each call hides all avatars in the list. A count of one also hides
 * the count text. A count above one shows the first min(count, 5) avatars in list order.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuestAvatarVisibilityB extends Lambda implements Function1 {
    public final List<ImageView> avatars;
    public final TextView countView;

    public GuestAvatarVisibilityB(TextView countView, List avatars) {
        super(1);
        this.avatars = avatars;
        this.countView = countView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument is expected to be a Number; intValue() truncates it.
        int count = ((Number) obj).intValue();
        // Resetting every avatar to GONE makes each call independent of the visibility left by
        // earlier calls.
        for (ImageView imageView : this.avatars) {
            ViewUtils5.setVisibilityCompat(View.GONE, imageView);
        }
        // Exactly one guest hides countView and shows no avatar. Zero or negative counts only
        // leave the avatars hidden.
        if (count == 1) {
            ViewUtils5.setVisibilityOf(this.countView, View.GONE);
        } else if (count > 1) {
            ViewUtils5.setVisibilityCompat(View.VISIBLE, ListProtector.get(this.avatars, 0));
            ViewUtils5.setVisibilityCompat(View.VISIBLE, ListProtector.get(this.avatars, 1));
            if (count > 2) {
                ViewUtils5.setVisibilityCompat(View.VISIBLE, ListProtector.get(this.avatars, 2));
                if (count > 3) {
                    ViewUtils5.setVisibilityCompat(View.VISIBLE, ListProtector.get(this.avatars, 3));
                    if (count > 4) {
                        ViewUtils5.setVisibilityCompat(View.VISIBLE, ListProtector.get(this.avatars, 4));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
