/*
 * Applies window insets to a view as padding and, for three of the four kinds, also sets a theme
 * background colour. Kinds 0 to 2 pad left, right and bottom from getInsets(7), force the top
 * padding to 0, and then resolve a theme attribute through the owner's context. That owner is a
 * DetailSafRootFragment, a Context or a View respectively. Kind 3 keeps the existing top padding
 * unless the course source asks for the top inset. Each known kind returns the insets it was given
 * unchanged, and an unknown kind returns null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.PcsCourseDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class InsetsListener implements InsetsListener3 {

    public Object owner;
    // Selects which of the grouped listeners runs.
    public final int kind;

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        switch (this.kind) {
            case 0:

                InsetsValues insets = windowInsets.getInsets(7);
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                Context context = ((DetailSafRootFragment) this.owner).getContext();
                Integer color;
                // A fragment that is not attached has no context; in that case, or when the
                // attribute does not resolve, the background is left as it is.
                if (!(context == null || (color = ThemeAttrResolver2.resolve((int) R.attr.dr, context)) == null)) {
                    view.setBackgroundColor(color.intValue());
                }
                return windowInsets;
            case 1:

                InsetsValues insets2 = windowInsets.getInsets(7);
                view.setPadding(insets2.left, 0, insets2.right, insets2.bottom);
                Context context2 = (Context) this.owner;
                Integer color2;
                if (!(context2 == null || (color2 = ThemeAttrResolver2.resolve((int) R.attr.dr, context2)) == null)) {
                    view.setBackgroundColor(color2.intValue());
                }
                return windowInsets;
            case 2:

                InsetsValues insets3 = windowInsets.getInsets(7);
                view.setPadding(insets3.left, 0, insets3.right, insets3.bottom);
                Context context3 = ((View) this.owner).getContext();
                Integer color3;
                // Kind 2 resolves attribute bw instead of dr, but otherwise follows the same null
                // rules.
                if (!(context3 == null || (color3 = ThemeAttrResolver2.resolve((int) R.attr.bw, context3)) == null)) {
                    view.setBackgroundColor(color3.intValue());
                }
                return windowInsets;
            case 3:

                InsetsValues insets4 = windowInsets.getInsets(7);
                int i = insets4.left;
                PcsCourseDetailSource courseSource = ((PcsCourseDetailFragment) this.owner).getCourseSource();
                // Example: with a top inset of 40 and a current top padding of 0, the top padding
                // becomes 40 only if courseSource is non-null and applyTopInset is true; otherwise
                // it stays 0.
                view.setPadding(i, (courseSource == null || !courseSource.applyTopInset) ? view.getPaddingTop() : insets4.top, insets4.right, insets4.bottom);
                return windowInsets;
            default:
                return null;
        }
    }

    public InsetsListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
