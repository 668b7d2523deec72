/*
 * Turns each emitted value into a freshly built perception-center dialog. Four optional texts from
 * the dialog info are formatted and styled. The dialog is shown only when an advice or default
 * action text exists; otherwise shared CoHostRequestHelper state is reset. Both click handlers
 * share one value box that is filled after build, so a click can close the dialog. Showing the
 * dialog also sets CoHostRequestHelper.dialogShowing and reports a show event.
 */
package app.ui;

import Y.DialogClickListener2;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveData observer for perception-center dialog events.
 *
 * <p>Builds the dialog from the title, subtitle, advice action and default action texts and
 * shows it; when neither action text is present the dialog state is reset instead.</p>
 */
public final class PerceptionDialogObserver<T> implements Observer {

    public final PerceptionDialogInfo info;
    public final Context context;
    public final PunishEventInfo punishInfo;
    public final boolean isAnchor;
    public final boolean isHost;
    public final Function1<Integer, Unit> suggestCallback;
    public final Function1<Integer, Unit> defaultCallback;

    public PerceptionDialogObserver(Context context, PerceptionDialogInfo info, PunishEventInfo punishInfo,
            Function1<Integer, Unit> suggestCallback, Function1<Integer, Unit> defaultCallback, boolean isAnchor,
            boolean isHost) {
        this.info = info;
        this.context = context;
        this.punishInfo = punishInfo;
        this.isAnchor = isAnchor;
        this.isHost = isHost;
        this.suggestCallback = suggestCallback;
        this.defaultCallback = defaultCallback;
    }

    /**
     * The value must be a Number or the cast throws. Its int value is then discarded, so every
     * emission builds the same dialog from the captured info.
     */
    @Override
    public final void onChanged(Object value) {
        ((Number) value).intValue();

        // Each text starts as the shared EMPTY sentinel, and later checks compare against it by
        // reference, not by content.
        Spannable headline = TextFormatter4.EMPTY;
        Text headlineText = info.title;
        if (headlineText != null) {
            Context context = this.context;
            headline = TextFormatter4.format(headlineText, headlineText.defaultPattern);
            ForegroundColorSpan headlineColor = new ForegroundColorSpan(
                    ColorResolver2.resolve(context, R.color.d_));
            int headlineLen = headline.length();
            // A failing setSpan is swallowed, leaving the text uncolored but still shown.
            try {
                headline.setSpan(headlineColor, 0, headlineLen, 18);
            } catch (Throwable ignored) {
            }
        }

        // The subtitle becomes the dialog message; without one, the EMPTY sentinel is passed to
        // setMessage.
        Spannable messageBody = TextFormatter4.EMPTY;
        Text subtitleText = this.info.subTitle;
        if (subtitleText != null) {
            Context context = this.context;
            Spannable subTitleSpan = TextFormatter4.format(subtitleText, subtitleText.defaultPattern);
            TextStyleHelper.applySizeSpan(context, subTitleSpan, 0, subTitleSpan.length(), 33, 6);
            messageBody = subTitleSpan;
        }

        Spannable adviceAction = TextFormatter4.EMPTY;
        Text adviceActionText = this.info.adviceActionText;
        if (adviceActionText != null) {
            Context context = this.context;
            Spannable spannable = TextFormatter4.format(adviceActionText, adviceActionText.defaultPattern);
            ForegroundColorSpan advColor = new ForegroundColorSpan(
                    ColorResolver2.resolve(context, R.color.bc));
            int advColorLen = spannable.length();
            try {
                spannable.setSpan(advColor, 0, advColorLen, 18);
            } catch (Throwable ignored) {
            }
            // The advice text passes 500 as the last style argument, where the default action
            // below passes 400.
            TextStyleHelper.applyTextStyle(context, spannable, 0, spannable.length(), 33, 6, 500);
            adviceAction = spannable;
        }

        Spannable defaultAction = TextFormatter4.EMPTY;
        // Resolved even when there is no default action text.
        int defaultColor = ColorResolver2.resolve(this.context, R.color.de);
        Text defaultActionText = this.info.defaultActionText;
        if (defaultActionText != null) {
            Context context = this.context;
            Spannable spannable = TextFormatter4.format(defaultActionText, defaultActionText.defaultPattern);
            ForegroundColorSpan defColor = new ForegroundColorSpan(defaultColor);
            int defColorLen = spannable.length();
            try {
                spannable.setSpan(defColor, 0, defColorLen, 18);
            } catch (Throwable ignored) {
            }
            TextStyleHelper.applyTextStyle(context, spannable, 0, spannable.length(), 33, 6, 400);
            defaultAction = spannable;
        }

        // Created empty and shared by both click handlers. It is filled only after build, so the
        // handlers must read it at click time.
        final ValueBox<LiveDialog> dialogRef = new ValueBox<>();

        // When neither action is present, control skips to the reset at the end, even if a title
        // or subtitle exists.
        if ((adviceAction != TextFormatter4.EMPTY) || (defaultAction != TextFormatter4.EMPTY)) {
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this.context);
            builder.setMessage(messageBody);
            builder.setIcon(R.drawable.epm);
            builder.cancelable = false;

            if (adviceAction != TextFormatter4.EMPTY) {
                builder.setAdviceAction(adviceAction,
                        new SuggestTabClickListener(
                                punishInfo, info, isAnchor, isHost, dialogRef, suggestCallback));
            }

            // Built in every case but attached only when a default action exists. With both texts
            // set it goes through setDefaultActionWithAdvice, with only default text through
            // setDefaultAction, and with only advice text it is never used.
            DefaultTabClickAction defaultTabClickAction = new DefaultTabClickAction(
                    punishInfo, info, isAnchor, isHost, dialogRef, defaultCallback);
            if ((defaultAction != TextFormatter4.EMPTY) && (adviceAction != TextFormatter4.EMPTY)) {
                builder.setDefaultActionWithAdvice(
                        defaultAction, new DialogClickListener2(defaultTabClickAction, 55));
            } else if (defaultAction != TextFormatter4.EMPTY) {
                builder.setDefaultAction(
                        defaultAction, new DialogClickListener2(defaultTabClickAction, 56));
            }

            LiveDialog liveDialog = builder.build();
            // Stored before the dialog is shown, so any click after showDialog finds it in the
            // box.
            dialogRef.element = liveDialog;

            PunishEventInfo punishEventInfo = this.punishInfo;
            PerceptionDialogInfo perceptionInfo = this.info;
            boolean isAnchor = this.isAnchor;
            boolean isHost = this.isHost;

            // The title is set on the built dialog, not on the builder, and only when title text
            // exists.
            if (headline != TextFormatter4.EMPTY) {
                liveDialog.setTitle(headline);
            }

            liveDialog.setOnDismissListener(DismissNoOp.INSTANCE);
            ViewUtils5.showDialog(liveDialog);
            // The flag is set and the show event reported only after showDialog returns; the event
            // carries an empty tab name.
            CoHostRequestHelper.dialogShowing = true;
            CoHostRequestHelper.reportDialogEvent(
                    perceptionInfo, punishEventInfo, "show", "", isAnchor, isHost);
            return;
        }
        // Reached only when no action text exists, in which case no dialog is built.
        CoHostRequestHelper.INSTANCE.reset();
    }
}
