/*
 * Adapts one four-argument invoke to thirteen handlers picked by kind, and each handler reads its
 * own context from the shared target field. Kinds 0, 1 and 12 drive setting dialogs, kind 2
 * forwards caption numbers to a reporter, kinds 6 and 7 update countdown views, and kind 9 queues
 * the last three arguments into a scope. Kinds 3, 4, 5, 8, 10 and 11 run composer-driven item or
 * content calls. The constructor decides what target holds, and the casts in invoke rely on kind
 * and target agreeing.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog.MultiGuestModeratorSettingDialog;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTranslateWidget;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ComposeLambdaWrapper extends _0mlQ implements FourArgCallback {
    /**
     * Set once in the constructor and never changed, so every invoke on an instance takes the same
     * branch.
     */
    public final int kind;
    public Object target;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unknown kinds return null, while every handler returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return invokeSettingUpdate(this, obj, obj2, obj3, obj4);
            case 1:
                return invokeSettingUpdate2(this, obj, obj2, obj3, obj4);
            case 2:
                return invokeTranslate(this, obj, obj2, obj3, obj4);
            case 3:
                return invokeListItemA(this, obj, obj2, obj3, obj4);
            case 4:
                return invokeListItemB(this, obj, obj2, obj3, obj4);
            case 5:
                return invokeListItemC(this, obj, obj2, obj3, obj4);
            case 6:
                return invokeImageConfig(this, obj, obj2, obj3, obj4);
            case 7:
                return invokeCountDown(this, obj, obj2, obj3, obj4);
            case 8:
                return invokePairItem(this, obj, obj2, obj3, obj4);
            case 9:
                return invokeCancellable(this, obj, obj2, obj3, obj4);
            case 10:
                return invokeSuspendA(this, obj, obj2, obj3, obj4);
            case 11:
                return invokeSuspendB(this, obj, obj2, obj3, obj4);
            case 12:
                return invokeModeratorDismiss(this, obj, obj2, obj3, obj4);
            default:
                return null;
        }
    }

    /**
     * Used for kinds 0 and 1, whose handlers cast target to MultiLiveSettingDialog. No constructor
     * checks kind against the target type, so a mismatch surfaces as a ClassCastException in
     * invoke.
     */
    public ComposeLambdaWrapper(MultiLiveSettingDialog multiLiveSettingDialog, int i) {
        super(4);
        this.kind = i;
        this.target = multiLiveSettingDialog;
    }

    /**
     * The first argument is unboxed only to force the Number cast, so a null first argument
     * throws. Key, value and callback then go to requestUpdateSetting, and the Integer value may
     * be null because it is passed boxed.
     */
    public static final Object invokeSettingUpdate(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).intValue();
        String str = (String) obj2;
        Integer num = (Integer) obj3;
        LayoutCallback layoutCallback = (LayoutCallback) obj4;
        ((MultiLiveSettingDialog) composeLambdaWrapper.target).requestUpdateSetting(str, num, layoutCallback);
        return Unit.INSTANCE;
    }

    /**
     * Used for kind 12, whose handler casts target to MultiGuestModeratorSettingDialog.
     */
    public ComposeLambdaWrapper(MultiGuestModeratorSettingDialog multiGuestModeratorSettingDialog, int i) {
        super(4);
        this.kind = i;
        this.target = multiGuestModeratorSettingDialog;
    }

    /**
     * Follows the same steps as invokeSettingUpdate, including the cast of target to
     * MultiLiveSettingDialog, so target must be that type for kind 1 as well.
     */
    public static final Object invokeSettingUpdate2(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).intValue();
        String str = (String) obj2;
        Integer num = (Integer) obj3;
        LayoutCallback layoutCallback = (LayoutCallback) obj4;
        ((MultiLiveSettingDialog) composeLambdaWrapper.target).requestUpdateSetting(str, num, layoutCallback);
        return Unit.INSTANCE;
    }

    /**
     * Used for kinds 10 and 11, whose handlers cast target to ThreeArgCallback, so the object
     * passed here must also be one.
     */
    public ComposeLambdaWrapper(ComposableLambda2 composableLambda2, int i) {
        super(4);
        this.kind = i;
        this.target = composableLambda2;
    }

    /**
     * Treats the fourth argument as a flags word. If bits 2 and 4 (mask 6) are both clear, it
     * records 4 when composer.LJJIIJ(obj) is true and 2 otherwise. For flags 0 with LJJIIJ true, i
     * becomes 4, and (4 & 131) is 0, not 130, so LJIJJLI gets (0, true). The second argument is
     * unboxed and dropped.
     */
    public static final Object invokeSuspendA(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue = ((Number) obj4).intValue();
        int i = intValue;
        if ((i & 6) == 0) {
            i |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        // The test is false only when bits 2 and 128 are set and bit 1 is clear, e.g. i = 130.
        // When LJIJJLI returns true, the callback gets obj, the composer and i & 14 (4 in the
        // example); otherwise only LIZJ runs.
        if (composer.LJIJJLI(i & 1, (i & 131) != 130)) {
            ((ThreeArgCallback) composeLambdaWrapper.target).invoke(obj5, composer, Integer.valueOf(i & 14));
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to invokeSuspendA, so kinds 10 and 11 behave the same.
     */
    public static final Object invokeSuspendB(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue = ((Number) obj4).intValue();
        int i = intValue;
        if ((i & 6) == 0) {
            i |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        if (composer.LJIJJLI(i & 1, (i & 131) != 130)) {
            ((ThreeArgCallback) composeLambdaWrapper.target).invoke(obj5, composer, Integer.valueOf(i & 14));
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kinds 3, 4, 5 and 8, which read elements of this list at the index passed as the
     * second argument.
     */
    public ComposeLambdaWrapper(List list, int i) {
        super(4);
        this.kind = i;
        this.target = list;
    }

    /**
     * ModeratorSettingHelper.onSettingUpdated runs first, whether or not a toast is shown, and the
     * loading dialog is dismissed last, only when it is set. The first argument is unboxed and
     * discarded, so it must be a non-null Number.
     */
    public static final Object invokeModeratorDismiss(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).intValue();
        MultiGuestModeratorSettingDialog dialog = (MultiGuestModeratorSettingDialog) composeLambdaWrapper.target;
        ModeratorSettingHelper.onSettingUpdated();
        // The toast text depends on whether a result object was passed.
        if (!ToastSuppressor.isSuppressed()) {
            if (obj4 == null) {
                ToastHelper.showToast(com.ss.android.ugc.tiktok.lite.R.string.w4t);
            } else {
                ToastHelper.showToast(com.ss.android.ugc.tiktok.lite.R.string.w4s);
            }
        }
        LoadingDialog loadingDialog = dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the element at the given index of the target list, casts it to Function2 and calls it
     * with the composer, between LJJIIJZLJL(1351161817) before and LJ after. When LJIJJLI returns
     * false, only LIZJ runs and the list is not read.
     */
    public static Object invokeListItemA(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        int intValue = ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Merge the change state of the item and its index into the flags.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        // Worked case: with flags 0, LJJIIJ false and LJIJI true, the flags become 2 | 32 = 34.
        // Since (34 & 147) is 2, not 146, LJIJJLI gets (0, true).
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.LJIJI(intValue) ? 32 : 16;
        }
        // False only when bits 2, 16 and 128 are set and bit 1 is clear, e.g. flags 146.
        if (composer.LJIJJLI(intValue2 & 1, (intValue2 & 147) != 146)) {
            Function2 function2 = (Function2) ListProtector.get((List) composeLambdaWrapper.target, intValue);
            composer.LJJIIJZLJL(1351161817);
            // ((x & 14) >> 3) & 14 is 0 for every flags value, because x & 14 is at most 14, 14 >>
            // 3 is 1, and 1 & 14 is 0. The item therefore always receives 0.
            function2.invoke(composer, Integer.valueOf(((intValue2 & 14) >> 3) & 14));
            composer.LJ();
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kind 2, which reads captionReporter from this widget.
     */
    public ComposeLambdaWrapper(CaptionTranslateWidget captionTranslateWidget, int i) {
        super(4);
        this.kind = i;
        this.target = captionTranslateWidget;
    }

    /**
     * All four arguments are unboxed as longs before the reporter is checked, so a null or
     * non-Number argument throws even when captionReporter is null. The fifth report argument is
     * always null here.
     */
    public static final Object invokeTranslate(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        long longValue3 = ((Number) obj3).longValue();
        long longValue4 = ((Number) obj4).longValue();
        CaptionReporter2 captionReporter2 = ((CaptionTranslateWidget) composeLambdaWrapper.target).captionReporter;
        if (captionReporter2 != null) {
            captionReporter2.report(longValue, longValue2, longValue3, longValue4, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invokeListItemA, except that LJJIIJZLJL gets -126755320; the item again always
     * receives 0.
     */
    public static Object invokeListItemB(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        int intValue = ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.LJIJI(intValue) ? 32 : 16;
        }
        if (composer.LJIJJLI(intValue2 & 1, (intValue2 & 147) != 146)) {
            Function2 function2 = (Function2) ListProtector.get((List) composeLambdaWrapper.target, intValue);
            composer.LJJIIJZLJL(-126755320);
            function2.invoke(composer, Integer.valueOf(((intValue2 & 14) >> 3) & 14));
            composer.LJ();
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invokeListItemA, except that LJJIIJZLJL gets 1112229088.
     */
    public static Object invokeListItemC(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        int intValue = ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.LJIJI(intValue) ? 32 : 16;
        }
        if (composer.LJIJJLI(intValue2 & 1, (intValue2 & 147) != 146)) {
            Function2 function2 = (Function2) ListProtector.get((List) composeLambdaWrapper.target, intValue);
            composer.LJJIIJZLJL(1112229088);
            function2.invoke(composer, Integer.valueOf(((intValue2 & 14) >> 3) & 14));
            composer.LJ();
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is ignored. For a GECKO source, ImageLoader9 loads imageUrl with
     * imageOptions into iconView; any other source type sets imageResId directly, which is skipped
     * when iconView is null.
     */
    public static Object invokeImageConfig(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        ImageSource4 imageSource4 = (ImageSource4) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Function0 function0 = (Function0) obj4;
        if (imageSource4.sourceType == ImageSourceType.GECKO) {
            ImageLoader9.load(((MatchCountDownAssem) composeLambdaWrapper.target).iconView, imageSource4.imageUrl, imageSource4.imageOptions);
        } else {
            ImageView imageView = ((MatchCountDownAssem) composeLambdaWrapper.target).iconView;
            if (imageView != null) {
                imageView.setImageResource(imageSource4.imageResId);
            }
        }
        // The fourth argument is not called here; it is wrapped in a listener registered on
        // rootLayout, and nothing is registered when rootLayout is null.
        ConstraintLayout constraintLayout = ((MatchCountDownAssem) composeLambdaWrapper.target).rootLayout;
        if (constraintLayout != null) {
            ViewUtils5.addLayoutListener(constraintLayout, new ACListenerS132S0100000_13(function0, 129));
        }
        // The third argument decides whether the countdown icon is visible or gone.
        LiveIconView liveIconView = ((MatchCountDownAssem) composeLambdaWrapper.target).countdownIcon;
        if (liveIconView != null) {
            LiveUtilsKt.setVisibleOrGone(liveIconView, booleanValue);
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kinds 6 and 7, which read views of this assem.
     */
    public ComposeLambdaWrapper(MatchCountDownAssem matchCountDownAssem, int i) {
        super(4);
        this.kind = i;
        this.target = matchCountDownAssem;
    }

    /**
     * Like invokeListItemA, but list elements are Pairs: only the second component is called, as a
     * Function2 with a literal 0, and the first is never read. For flags 0 with LJJIIJ and LJIJI
     * both true, the flags become 4 | 32 = 36, and (36 & 147) is 0, so LJIJJLI gets (0, true).
     */
    public static Object invokePairItem(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj;
        int intValue = ((Number) obj2).intValue();
        _0niy composer = (_0niy) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.LJJIIJ(obj5) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.LJIJI(intValue) ? 32 : 16;
        }
        if (composer.LJIJJLI(intValue2 & 1, (intValue2 & 147) != 146)) {
            Pair pair = (Pair) ListProtector.get((List) composeLambdaWrapper.target, intValue);
            composer.LJJIIJZLJL(-1265810558);
            ((Function2) pair.getSecond()).invoke(composer, 0);
            composer.LJ();
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs every call, then takes one of three paths. When showCountDown is true, the timestamp
     * drives the text: a negative value such as -1 clears it, and 0 or more is formatted by
     * Clock.formatTime. When it is false, a non-null spannableText is applied from a coroutine in
     * the host's lifecycle scope; otherwise plainText is set at once. countDownText is read only
     * on the false path, so it may be null while showCountDown is true.
     */
    public static final Object invokeCountDown(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        AssemHost assemHost = (AssemHost) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        CountDownText countDownText = (CountDownText) obj3;
        long longValue = ((Number) obj4).longValue();
        Logger26.info("MatchCountDownAssem", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("selectSubscribe showCountDown:").append(booleanValue).append(", countDownText:").append(countDownText).append(", countdownTimeStamp:").append(longValue)));
        if (booleanValue) {
            if (longValue < 0) {
                TextView textView = ((MatchCountDownAssem) composeLambdaWrapper.target).countdownTextView;
                if (textView != null) {
                    textView.setText("");
                }
            } else {
                TextView textView2 = ((MatchCountDownAssem) composeLambdaWrapper.target).countdownTextView;
                if (textView2 != null) {
                    textView2.setText(Clock.formatTime(longValue));
                }
            }
        } else if (countDownText.spannableText != null) {
            // The trailing 3 is the Kotlin default-argument mask that marks the two null arguments
            // as defaulted.
            CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(assemHost), null, null, new InitViewModelContinuation((MatchCountDownAssem) composeLambdaWrapper.target, countDownText, null), 3);
        } else {
            TextView textView3 = ((MatchCountDownAssem) composeLambdaWrapper.target).countdownTextView;
            if (textView3 != null) {
                textView3.setText(countDownText.plainText);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kind 9.
     */
    public ComposeLambdaWrapper(CoroutineScope2 coroutineScope2, int i) {
        super(4);
        this.kind = i;
        this.target = coroutineScope2;
    }

    /**
     * Drops the first argument and offers the other three as one ValueTriple, in their original
     * order; the result of offer is ignored.
     */
    public static final Object invokeCancellable(ComposeLambdaWrapper composeLambdaWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        ((CoroutineScope2) composeLambdaWrapper.target).offer(new ValueTriple<>(obj2, obj3, obj4));
        return Unit.INSTANCE;
    }
}
