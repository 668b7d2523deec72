/*
 * Routes a back press to one of four handlers chosen by kind, each casting target to the type it
 * expects. The boolean a handler produces is returned to the caller unchanged, and an unknown kind
 * returns false.
 */
package app.ui;

import linkhelper.LinkHelperB;

import kotlin.jvm.functions.Function0;

public class BackPressHandler13 implements BackPressHandler11 {
    // selects which of the merged back-press bodies this instance runs
    public final int kind;
    public Object target;

    public BackPressHandler13(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onBackPressed() {
        switch (this.kind) {
            case 0:
                return onBackPressedCallback(this);
            case 1:
                return onBackPressedCancelSearch(this);
            case 2:
                return onBackPressedRecordMusic(this);
            case 3:
                return onBackPressedLinkHelper(this);
            default:
                return false;
        }
    }

    public static final boolean onBackPressedCallback(BackPressHandler13 companion) {
        // target must be a Function0 that returns a Boolean. The result is unboxed, so a null
        // result throws NullPointerException.
        return ((Boolean) ((Function0) companion.target).invoke()).booleanValue();
    }

    public static final boolean onBackPressedCancelSearch(BackPressHandler13 companion) {
        ((EditEffectSearchBoxActions) ((SearchInputFragment) companion.target).getActions()).back.invoke();
        // Reports true whatever the back action does.
        return true;
    }

    public static final boolean onBackPressedRecordMusic(BackPressHandler13 companion) {
        ((RecordMusicScene) companion.target).onBackPressed();
        // The scene is notified, but false is returned whatever it does.
        return false;
    }

    public static final boolean onBackPressedLinkHelper(BackPressHandler13 companion) {
        return ((LinkHelperB) companion.target).getHandler().onBackPressed();
    }
}
