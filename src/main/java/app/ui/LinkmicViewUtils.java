/*
 * Static helpers for link-mic views. applyGuestLayout sizes, spaces and pads a view according to a
 * guest spot's width. applyAutoSize configures text auto-sizing. Two helpers check whether the
 * current user is a host or a guest in the active multi-guest session, and parsePosIdentity turns
 * a position identity into an integer that can be sorted.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

import kotlin.Unit;

import alrelin.linkmic.common.PosIdentity;

public final class LinkmicViewUtils {
    public static final int DEFAULT_VALUE = 0;


    public static void applyGuestLayout(View view, MultiGuestSpotView multiGuestSpotView) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only ConstraintLayoutParams are adjusted; any other params leave the view unchanged.
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
            if (params != null) {
                int width = multiGuestSpotView.getWidth();
                // There are three width tiers. A spot wider than 78dp gets a fixed 66x20dp view,
                // and one wider than 70dp gets 58x20dp. Anything narrower wraps its content (-2 is
                // WRAP_CONTENT), with matchConstraintMaxWidth cleared to 0. For example, a 75dp
                // spot falls in the 58dp tier.
                if (width > ViewHider.dpToPx(78)) {
                    params.width = ViewHider.dpToPx(66);
                    params.height = ViewHider.dpToPx(20);
                } else if (width > ViewHider.dpToPx(70)) {
                    params.width = ViewHider.dpToPx(58);
                    params.height = ViewHider.dpToPx(20);
                } else {
                    params.matchConstraintMaxWidth = 0;
                    params.width = -2;
                    params.height = -2;
                }
                // The top margin is 8dp for spots at least 85dp wide, 6dp for spots at least 56dp
                // wide, and 4dp otherwise.
                params.topMargin = width >= ViewHider.dpToPx(85) ? ViewHider.dpToPx(8) : width >= ViewHider.dpToPx(56) ? ViewHider.dpToPx(6) : ViewHider.dpToPx(4);
                ViewUtils5.applyLayoutParams(view, params);
                int viewWidth = view.getWidth();
                // Horizontal padding depends on the view's own width, not the spot's: 12dp at 93dp
                // or more, 10dp at 85dp or more, and 8dp below that. Vertical padding is always
                // 2dp.
                int padding = viewWidth >= ViewHider.dpToPx(93) ? ViewHider.dpToPx(12) : viewWidth >= ViewHider.dpToPx(85) ? ViewHider.dpToPx(10) : ViewHider.dpToPx(8);
                view.setPadding(padding, ViewHider.dpToPx(2), padding, ViewHider.dpToPx(2));
            }
        }
    }

    public static void applyAutoSize(TextView textView) {
        // Any Throwable from the two auto-size calls is caught and wrapped in a result that is
        // discarded. The caller never sees an exception, and the text view keeps whatever state it
        // had reached.
        try {
            TextViewUtils6.setAutoSizeType(textView, 1);
            TextViewUtils6.setAutoSizeConfig(textView, 10, 13, 1, 1);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Scans the session's host users in order. It returns false when there is no session, no host
     * list, or no user id equal to CohostUtils2.getCurrentUserId(). Users with a null id are
     * skipped.
     */
    public static boolean isCurrentUserHost() {
        LinkSession session = ServiceLocator7.getMultiGuestV3Service().getSession();
        if (session != null) {
            List<LinkUser> hostUsers = session.getHostUsers();
            if (hostUsers != null) {
                for (LinkUser linkUser : hostUsers) {
                    Long userId = linkUser.getUserId();
                    long currentUserId = CohostUtils2.getCurrentUserId();
                    if (userId != null && userId.longValue() == currentUserId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isCurrentUserHost, but over the session's guest users.
     */
    public static boolean isCurrentUserGuest() {
        LinkSession session = ServiceLocator7.getMultiGuestV3Service().getSession();
        if (session != null) {
            List<LinkUser> list = session.getGuestUsers();
            if (list != null) {
                for (LinkUser linkUser : list) {
                    Long userId = linkUser.getUserId();
                    long currentUserId = CohostUtils2.getCurrentUserId();
                    if (userId != null && userId.longValue() == currentUserId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Missing or unparsable identities sort last.
    public static int parsePosIdentity(PosIdentity posIdentity) {
        // The parsed value is returned as is; for example, "3" gives 3. A null identity, a null
        // value, non-numeric text such as "a1", or any thrown error falls through to
        // Integer.MAX_VALUE.
        if (posIdentity != null) {
            try {
                String str = posIdentity.value;
                if (str != null) {
                    Integer parsed = NumberParsingJvm.toIntOrNull(str);
                    if (parsed != null) {
                        return parsed;
                    }
                }
            } catch (Throwable th) {
            }
        }
        return Integer.MAX_VALUE;
    }
}
