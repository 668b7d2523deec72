/*
 * Bundles nine one-argument callbacks behind one Function1 class: invoke passes each call to the
 * static body numbered by switching_field and returns null for any other number, and captured
 * supplies the object each body acts on. The bodies adjust a follow label's visibility and margin,
 * forward popup clicks to a dialog listener, relay block, unblock and popup events to a
 * BlackHolder, store state on UI objects, and join text pieces that are then handed to the main
 * thread.
 */
package Y;

import X.AwemeTypeSet;
import X.CreateTimeSpanHelper;
import X.FollowStatus2;
import X.MainThreadHandler;
import X.PopupHolder;
import X.UserListUtils;
import X.ViewUtils5;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.DialogController;
import com.ss.android.ugc.aweme.setting.adapter.BlackHolder;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.I18nAbsProfileFragmentV2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS340S0100000_12 implements Function1 {
    public final int switching_field;
    public Object captured;

    public AObjectS340S0100000_12(Object obj, int i) {
        this.switching_field = i;
        this.captured = obj;
    }

    // Dispatches to the lambda body selected by switching_field.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            default:
                return null;
        }
    }

    /**
     * Hides the follow text (8 is View.GONE) when findUsers returns null for the bound user;
     * otherwise it is set visible (0 is View.VISIBLE) only if it is not visible already.
     */
    public static final Object invoke$0(AObjectS340S0100000_12 self, Object obj) {
        CreateTimeSpanHelper createTimeSpanHelper = (CreateTimeSpanHelper) self.captured;
        FollowStatus2 followStatus2 = (FollowStatus2) obj;
        if (UserListUtils.findUsers(Collections.singletonList(createTimeSpanHelper.bindedUser), true) == null) {
            ViewUtils5.setVisibility(createTimeSpanHelper.nameAppendFollowText, 8);
        } else if (createTimeSpanHelper.nameAppendFollowText.getVisibility() != 0) {
            ViewUtils5.setVisibility(createTimeSpanHelper.nameAppendFollowText, 0);
        }
        // The four-set is checked first, so a value in both sets gets a margin of 4; a value in
        // neither set leaves the margin unchanged.
        if (AwemeTypeSet.marginStartFourSet.contains(followStatus2.getValue())) {
            createTimeSpanHelper.setAppendFollowTextMarginStart(4.0f);
            return null;
        } else if (!AwemeTypeSet.marginStartSevenSet.contains(followStatus2.getValue())) {
            return null;
        } else {
            createTimeSpanHelper.setAppendFollowTextMarginStart(7.0f);
            return null;
        }
    }

    /**
     * Clears the holder's dismiss flag before forwarding its dialog and which index to the
     * captured listener; body 2 below does exactly the same.
     */
    public static final Object invoke$1(AObjectS340S0100000_12 self, Object obj) {
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) self.captured;
        PopupHolder popupHolder = (PopupHolder) obj;
        popupHolder.dismiss = false;
        onClickListener.onClick(popupHolder.getDialog(), popupHolder.which);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS340S0100000_12 self, Object obj) {
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) self.captured;
        PopupHolder popupHolder = (PopupHolder) obj;
        popupHolder.dismiss = false;
        onClickListener.onClick(popupHolder.getDialog(), popupHolder.which);
        return Unit.INSTANCE;
    }

    /**
     * Bodies 3 to 5 only delegate to BlackHolder static handlers with the captured holder and the
     * cast argument, returning their result.
     */
    public static final Object invoke$3(AObjectS340S0100000_12 self, Object obj) {
        return BlackHolder.onBlockResult((BlackHolder) self.captured, (Boolean) obj);
    }

    public static final Object invoke$4(AObjectS340S0100000_12 self, Object obj) {
        return BlackHolder.onUnblockResult((BlackHolder) self.captured, (Boolean) obj);
    }

    public static final Object invoke$5(AObjectS340S0100000_12 self, Object obj) {
        return BlackHolder.onPopupAction((BlackHolder) self.captured, (PopupHolder) obj);
    }

    /**
     * Holding the argument through a WeakReference leaves the controller from keeping it alive;
     * each call replaces the previous target.
     */
    public static final Object invoke$6(AObjectS340S0100000_12 self, Object obj) {
        DialogController dialogController = (DialogController) self.captured;
        dialogController.targetRef = new WeakReference<>(obj);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS340S0100000_12 self, Object obj) {
        ((I18nAbsProfileFragmentV2) self.captured).selectedIndex = (Integer) obj;
        return null;
    }

    /**
     * Builds one display text from the list, then posts it with the captured function inside an
     * ARunnableS68S0200000_2 on the main handler, so that follow-up runs on the main thread.
     */
    public static final Object invoke$8(AObjectS340S0100000_12 self, Object obj) {
        Function1 function1 = (Function1) self.captured;
        List list = (List) obj;
        CharSequence charSequence;
        // A single item is used as is, keeping its own type; otherwise items are joined with a
        // middle-dot separator, e.g. [A, B, C] becomes A · B · C, and an empty list yields an
        // empty builder.
        if (list.size() == 1) {
            charSequence = (CharSequence) ListProtector.get(list, 0);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    spannableStringBuilder.append((CharSequence) ListProtector.get(list, i));
                } else {
                    spannableStringBuilder.append((CharSequence) " · ").append((CharSequence) ListProtector.get(list, i));
                }
            }
            charSequence = spannableStringBuilder;
        }
        ViewUtils5.postRunnable(MainThreadHandler.getMainHandler(), new ARunnableS68S0200000_2(function1, charSequence, 60));
        return null;
    }
}
