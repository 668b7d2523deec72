/*
 * Collects static view and context helpers built on one application Context, which is taken from
 * NetworkState4.application when the class initializes. The helpers size views and edit layout
 * params or padding, build a clickable link span inside text, read strings and theme colors, find
 * the top page host or its controller, and measure screen offsets. Several of them look up the
 * current screen through ActivityStack2, so their results depend on which page is on top at call
 * time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class AppContextHolder4 {
    public static final Context appContext;

    /**
     * Sets the view's width to i and its height to i2.
     */
    public static final void setViewSize(int i, int i2, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Skips applyLayoutParams when both values already match; for example, asking for 100x200
        // on a 100x200 view changes nothing.
        if (!(i == layoutParams.width && i2 == layoutParams.height)) {
            layoutParams.width = i;
            layoutParams.height = i2;
            ViewUtils5.applyLayoutParams(view, layoutParams);
        }
    }

    /**
     * Returns str2 as a SpannableString. The stretch starting at the position found for str and
     * spanning str's length gets a debounced click span that runs function0 and is tinted with the
     * theme color. Without a valid position the text comes back unlinked.
     */
    public static final SpannableString createLinkSpan(TuxTextView tuxTextView, String str, String str2, Function0 function0) {
        SpannableString spannableString = new SpannableString(str2);
        int indexOf$default = a0.LJJIL(str2, str, 0, false, 6);
        int color = a.LIZIZ(R.attr.a0x, appContext);
        ElapsedTime elapsedTime = new ElapsedTime();
        int length = indexOf$default + str.length();
        boolean z = false;
        // The span end is exclusive, so it may reach the end of the text.
        if (indexOf$default >= 0 && length <= str2.length()) {
            if (indexOf$default <= length) {
                z = true;
            }
        }
        if (z) {
            DebouncedClickSpan debouncedClickSpan = new DebouncedClickSpan(elapsedTime, function0, color);
            // A failure from setSpan is swallowed, so the text is returned without the link
            // instead of throwing.
            try {
                spannableString.setSpan(debouncedClickSpan, indexOf$default, length, 34);
            } catch (Throwable unused) {
            }
        }
        // LinkMovementMethod lets the span receive taps, and highlight color 0 makes the tap
        // highlight transparent.
        if (tuxTextView != null) {
            tuxTextView.setMovementMethod(LinkMovementMethod.getInstance());
            tuxTextView.setHighlightColor(0);
        }
        return spannableString;
    }

    /**
     * Returns the view's params only when they are MarginLayoutParams; a null view, null params or
     * another params type give null.
     */
    public static final ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    return null;
                }
                return (ViewGroup.MarginLayoutParams) layoutParams;
            }
        }
        return null;
    }

    /**
     * Resolves theme attribute i against the foreground host's context. It returns 0 when there is
     * no host, no context or no resolved value.
     */
    public static final int resolveThemeColor(int i) {
        ScenePageHost topHolder = ActivityStack2.getForegroundHolder();
        if (topHolder != null) {
            Context hostContext = topHolder.getHostContext();
            if (hostContext != null) {
                Integer resolveAttr = ThemeAttrResolver2.resolveAttr(i, hostContext);
                if (resolveAttr != null) {
                    return resolveAttr.intValue();
                }
            }
        }
        return 0;
    }

    /**
     * Returns the host view of the page resolved for view, or null when either is missing.
     */
    public static final View getHostView(View view) {
        if (view != null) {
            ScenePageHost resolveForView = SafFragmentResolver2.resolveForView(view);
            if (resolveForView != null) {
                return resolveForView.getHostView();
            }
        }
        return null;
    }

    /**
     * When z is true, returns the decor view height minus the active fragment's view height and
     * the navigation bar height; for example, 2400 - 2200 - 126 = 74. It returns 0 when z is false
     * or no fragment, view or activity is found.
     */
    public static final float getBottomOffset(View view, boolean z) {
        if (z) {
            Fragment findActiveFragment = ViewFragmentUtils.findActiveFragment(view);
            if (findActiveFragment != null) {
                View view2 = findActiveFragment.getView();
                Activity activity2 = findActiveFragment.getActivity();
                if (!(view2 == null || activity2 == null)) {
                    return (float) (activity2.getWindow().getDecorView().getHeight() - view2.getHeight()
                            - ScreenUtils10.getNavigationBarHeight(activity2));
                }
            }
        }
        return 0.0f;
    }

    /**
     * Sets relative padding, keeping the current value for any side whose argument is null. Bits
     * 1, 2, 4 and 8 of i force start, top, end and bottom to null; for example, i = 5 keeps the
     * current start and end.
     */
    public static void setPaddingOrKeep(View view, Integer num, Integer num2, Integer num3, Integer num4, int i) {
        int i2;
        int i3;
        int i4;
        int i5;
        View view2 = view;
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) != 0) {
            num4 = null;
        }
        if (view2 != null) {
            if (num != null) {
                i2 = num.intValue();
            } else {
                i2 = view.getPaddingStart();
            }
            if (num2 != null) {
                i3 = num2.intValue();
            } else {
                i3 = view.getPaddingTop();
            }
            if (num3 != null) {
                i4 = num3.intValue();
            } else {
                i4 = view.getPaddingEnd();
            }
            if (num4 != null) {
                i5 = num4.intValue();
            } else {
                i5 = view.getPaddingBottom();
            }
            view.setPaddingRelative(i2, i3, i4, i5);
        }
    }

    /**
     * Lets function1 edit the margin params in place and then reapplies them. Views without
     * MarginLayoutParams are left untouched, and function1 is not called for them.
     */
    public static final void updateMarginLayoutParams(View view, Function1<? super ViewGroup.MarginLayoutParams, Unit> function1) {
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
            if (marginLayoutParams != null) {
                function1.invoke(marginLayoutParams);
                ViewUtils5.applyLayoutParams(view, marginLayoutParams);
            }
        }
    }

    /**
     * Same as updateMarginLayoutParams but for plain params; a view with null params is skipped.
     */
    public static final void updateLayoutParams(View view, Function1<? super ViewGroup.LayoutParams, Unit> function1) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                function1.invoke(layoutParams);
                ViewUtils5.applyLayoutParams(view, layoutParams);
            }
        }
    }

    /**
     * Returns the ability scope of the top page. An activity holder gives the scope of its
     * activity, but only if that activity is a HostActivity, and a fragment holder gives the scope
     * of its fragment. When the top page yields none, it falls back to hostActivity, and returns
     * null if that is null too.
     */
    public static final SearchTreeEntry resolveActiveController(HostActivity hostActivity) {
        Object obj;
        ScenePageHost topHolder = ActivityStack2.getTopHolder();
        if (topHolder != null) {
            if (topHolder instanceof ActivityContext2) {
                Activity activity = ((ActivityContext2) topHolder).activity;
                if (activity instanceof HostActivity) {
                    HostActivity hostActivity2 = (HostActivity) activity;
                    if (hostActivity2 != null) {
                        obj = AbilityScope.forActivity(hostActivity2, null);
                        if (obj != null) {
                            return (SearchTreeEntry) obj;
                        }
                    }
                }
            } else if (topHolder instanceof FragmentHost6) {
                obj = AbilityScope.forFragment(((FragmentHost6) topHolder).fragment, null);
                if (obj != null) {
                    return (SearchTreeEntry) obj;
                }
            }
        }
        if (hostActivity != null) {
            return AbilityScope.forActivity(hostActivity, null);
        }
        return null;
    }

    /**
     * Returns the visible frame bottom minus the status bar height, but returns the full screen
     * height when that result is below 85% of it. With a 2000 px screen, 1500 gives 2000, while
     * 1800 is returned as is.
     */
    public static final int getKeyboardHeight(HostActivity hostActivity) {
        View findViewById = hostActivity.findViewById(android.R.id.content);
        View rootView = findViewById.getRootView();
        int statusBarHeight = ScreenUtils3.getStatusBarHeight(hostActivity);
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = ScreenUtils3.getScreenHeight(hostActivity);
        int i = rect.bottom - statusBarHeight;
        if (((double) i) < ((double) screenHeight) * 0.85d) {
            return screenHeight;
        }
        return i;
    }

    /**
     * Turns a missing resource into an empty string instead of an exception.
     */
    public static final String getStringSafely(int i) {
        try {
            return getStringOrEmpty(i);
        } catch (Resources.NotFoundException unused) {
            return "";
        }
    }

    public static final Context getCurrentContext() {
        ScenePageHost foregroundHolder = ActivityStack2.getForegroundHolder();
        if (foregroundHolder != null) {
            return foregroundHolder.getContext();
        }
        return null;
    }

    /**
     * Ids -1 and 0 return an empty string without a resource lookup; other ids are read from the
     * application context.
     */
    public static final String getStringOrEmpty(int i) {
        if (i == -1 || i == 0) {
            return "";
        }
        String string = appContext.getString(i);
        return string;
    }

    static {
        // This runs once at class initialization, so NetworkState4.application must be set before
        // any helper here is first used.
        appContext = NetworkState4.application.getApplicationContext();
    }
}
