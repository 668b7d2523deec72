/*
 * Watches fragment lifecycle events under a comment page and feeds the calculator. A fragment
 * tagged "single_keyboard_input" gets the calculator's keyboard listener added on start and
 * removed on destroy. A "comment_long_press_panel" fragment stamps the long-press start on start
 * and adds the elapsed time on destroy. Fragments with other tags or a null tag are ignored.
 */
package app.ui;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardVMAbility;

public final class PageFragmentCallback extends FragmentLifecycleCallbacks2 {

    public final CommentPageDurationCalculator calculator;

    /**
     * Set by the calculator before registration; while it is null, keyboard fragments are skipped
     * and no listener is attached.
     */
    public SearchTreeEntry keyboardVm;

    public PageFragmentCallback(CommentPageDurationCalculator calculator) {
        super();
        this.calculator = calculator;
    }

    @Override
    public final void onFragmentStarted(
            FragmentManager fm,
            Fragment f) {
        super.onFragmentStarted(fm, f);
        String tag = f.getTag();
        if (tag != null) {
            int hash = tag.hashCode();
// The switch compares the tag's hashCode with the case constants, and the equals check then
// confirms the exact tag, so a different tag with a colliding hash does nothing.
loop:       switch (hash) {
                case 1352480329 :
                    if (tag.equals("single_keyboard_input")) {
                        SearchTreeEntry vm = this.keyboardVm;
                        if (vm != null) {
                            // The ability is looked up from the started fragment itself, not from
                            // the page container.
                            IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(f, vm);
                            if (ability != null) {
                                ability.addListener(this.calculator.keyboardListener);
                            }
                        }

                        break loop;
                    }
                    break;
                case -2016937051 :
                    if (tag.equals("comment_long_press_panel")) {
                        this.calculator.longPressStartTime = SystemClock.elapsedRealtime();
                    }

                    break;
            }
        }

    }

    @Override
    public final void onFragmentDestroyed(
            FragmentManager fm,
            Fragment f) {
        super.onFragmentDestroyed(fm, f);
        String tag = f.getTag();
        if (tag != null) {
            int hash = tag.hashCode();
loop:       switch (hash) {
                case 1352480329 :
                    if (tag.equals("single_keyboard_input")) {
                        SearchTreeEntry vm = this.keyboardVm;
                        if (vm != null) {
                            IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(f, vm);
                            if (ability != null) {
                                ability.removeListener(this.calculator.keyboardListener);
                            }
                        }

                        break loop;
                    }
                    break;
                case -2016937051 :
                    if (tag.equals("comment_long_press_panel")) {
                        // The start stamp stays in place after the add. Example: started at 4000
                        // and destroyed at 9000 add 5000; a panel that never started leaves the
                        // total unchanged.
                        if (this.calculator.longPressStartTime > 0) {
                            this.calculator.longPressTotalTime = (this.calculator.longPressTotalTime + SystemClock.elapsedRealtime()) - this.calculator.longPressStartTime;
                        }
                    }
                    break;
            }
        }

    }
}
