/*
 * Inflates one of two row layouts into the given parent and wraps the result in an
 * AuthHintViewHolder. The hint arguments are forwarded unchanged.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AuthHintViewHolderFactory {
    public static AuthHintViewHolder create(boolean useAlternateLayout, ViewGroup viewGroup, boolean isAlternate,
            SignupViewModel signupViewModel, AuthHintType authHintType, String title, String alternateTitle) {
        int layoutId = useAlternateLayout ? R.layout.w_ : R.layout.w9;
        // The parent supplies layout params but the view is not attached, because RecyclerView
        // attaches holder views itself.
        return new AuthHintViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), layoutId, viewGroup, false),
                isAlternate, authHintType, title, alternateTitle, signupViewModel);
    }
}
