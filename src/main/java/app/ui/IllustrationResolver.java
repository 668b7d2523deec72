/*
 * Maps an illustration name to a drawable resource ID. Three exact names map to fixed drawables.
 * Any other name has its size prefix rewritten, is converted from camel case to lower snake case,
 * and is looked up as a drawable in the app package; if anything throws, -1 is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.u;

public final class IllustrationResolver {
    public static final IllustrationResolver INSTANCE = new IllustrationResolver();

    public static int getDrawableResId(String illustrationName) {
        if (illustrationName != null) {
            // The hash code is compared before equals. Both NotEligibileToApply sizes share one
            // drawable, and these three names skip the generic conversion below.
            int hashCode = illustrationName.hashCode();
            if (hashCode == -1423402267 && illustrationName.equals("IllustrationMNotEligibileToApply")) {
                return R.drawable.q3;
            } else if (hashCode == -1014578042 && illustrationName.equals("IllustrationLNotEligibileToApply")) {
                return R.drawable.q3;
            } else if (hashCode == -694342150 && illustrationName.equals("IllustrationMActivationResultIdentityError")) {
                return R.drawable.sf;
            }
        }
        try {
            // Turns the size prefix into a resource prefix, e.g. "IllustrationM..." -> "illustration_m_..."
            if (illustrationName != null && u.LJJIII(illustrationName, "IllustrationXS", true)) {
                illustrationName = u.LJJI(illustrationName, "IllustrationXS", "illustration_xs_", true);
            } else if (illustrationName != null && u.LJJIII(illustrationName, "IllustrationS", true)) {
                illustrationName = u.LJJI(illustrationName, "IllustrationS", "illustration_s_", true);
            } else if (illustrationName != null && u.LJJIII(illustrationName, "IllustrationM", true)) {
                illustrationName = u.LJJI(illustrationName, "IllustrationM", "illustration_m_", true);
            } else if (illustrationName != null && u.LJJIII(illustrationName, "IllustrationL", true)) {
                illustrationName = u.LJJI(illustrationName, "IllustrationL", "illustration_l_", true);
            }
            // Camel case to snake case
            Regex regex = new Regex("([a-z])([A-Z]+)");
            // The regex inserts an underscore between a lower-case letter and the run of capitals
            // after it, then lower-cases everything. For example,
            // "illustration_m_ActivationResult" becomes "illustration_m_Activation_Result" and
            // then "illustration_m_activation_result". A capital that follows "_" gets no extra
            // underscore.
            return ViewUtils5.getIdentifier(ResourceHelper4.getResources2(), illustrationName != null ? regex.replace(illustrationName, "$1_$2").toLowerCase(Locale.getDefault()) : null, "drawable", AppContextProvider4.getPackageName());
        } catch (Throwable th) {
            // The failure is wrapped and then discarded, so callers see -1 instead of an
            // exception.
            Result.constructor_impl(new ResultFailure(th));
            return -1;
        }
    }
}
