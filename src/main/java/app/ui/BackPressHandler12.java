/*
 * Routes a back press to one of two handlers chosen by the kind code fixed at construction. Both
 * handlers dismiss the keyboard fragment and report the press as consumed.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment;

public class BackPressHandler12 implements BackPressHandler11
{
    // selects which of the grouped handlers this instance runs
    public final int kind;
    public Object fragment;
    /**
     * Casts the stored fragment back to the keyboard fragment type, so it must hold that type or
     * the cast throws.
     */
    public static final boolean dismissOnBack(BackPressHandler12 self) {
        ((FriendsTextPublishKeyboardFragment) self.fragment).dismiss();
        return true;
    }
    public static final boolean dismissOnBackAlt(BackPressHandler12 self) {
        ((FriendsTextPublishKeyboardFragment) self.fragment).dismiss();
        return true;
    }
    public BackPressHandler12(FriendsTextPublishKeyboardFragment fragment, int kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final boolean onBackPressed() { switch (kind) {
    case 0: return dismissOnBack(this);
    case 1: return dismissOnBackAlt(this);
    // Any kind other than 0 or 1 returns false, leaving the press unconsumed.
    default: return false; } }

}
