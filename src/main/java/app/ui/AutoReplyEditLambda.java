/*
 * Coroutine body that fills the auto-reply edit screen from the activity's autoReply record. It
 * restores the key listeners on both inputs, then switches on the record's status code to show or
 * hide the status banner, buttons and labels. Last, it copies the question and reply into the
 * inputs. Status 2 makes the form read-only; the other statuses mostly set banner text. Several
 * views are looked up lazily and cached back into activity fields.
 */
package app.ui;

import listeners.MergedTouchListener;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity$onCreate$4$1", f = "BaAutoReplyEditActivity.kt", l = {}, m = "invokeSuspend")
public final class AutoReplyEditLambda extends SuspendLambda implements Function2 {

    // Activity whose views and autoReply data this body reads and changes; each copy made by
    // create gets the same activity.
    public final BaAutoReplyEditActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once; create
        // ignores the first argument.
        return ((AutoReplyEditLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AutoReplyEditLambda(BaAutoReplyEditActivity baAutoReplyEditActivity, Continuation<? super AutoReplyEditLambda> continuation) {
        super(2, continuation);
        this.activity = baAutoReplyEditActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new AutoReplyEditLambda(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end markers with the same label bracket the body so the trace covers its whole
        // run.
        TraceLogger.begin("BaAutoReplyEditActivity@7146.onCreate$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TextInputView questionInput = activity.getQuestionInput();
        // Key listeners are set first so editable statuses start out editable; case 2 later
        // replaces them with null.
        questionInput.setKeyListener(activity.questionKeyListener);
        TextInputView replyInput = activity.getReplyInput();
        replyInput.setKeyListener(activity.replyKeyListener);
        // Only codes 0 to 4 are handled. Any other value leaves visibility as it is, and only the
        // texts at the end are set.
        switch (activity.autoReply.status) {
            case 0:
                // Status 0 removes the status banner and the delete button from the layout (8 is
                // GONE).
                ViewUtils5.setVisibility(8, activity.getStatusLayout());
                ViewUtils5.setButtonVisibility(activity.getDeleteButton(), 8);
                break;
            case 1:
                // Status 1 shows the banner (0 is VISIBLE), enables Save and shows a fixed status
                // string.
                ViewUtils5.setVisibility(0, activity.getStatusLayout());
                activity.getSaveButton().setEnabled(true);
                activity.getStatusText().setText(R.string.r9_);
                break;
            case 2: {
                ViewUtils5.setVisibility(0, activity.getStatusLayout());
                activity.getStatusText().setText(R.string.yaf);
                LinearLayout buttonsLayout = activity.buttonsLayout;
                // Lazy lookup: the view is found once and stored on the activity, so later runs
                // skip findViewById. The same pattern repeats for the titles, hints and dividers
                // below.
                if (buttonsLayout == null) {
                    buttonsLayout = (LinearLayout) activity.findViewById(R.id.lsa);
                    activity.buttonsLayout = buttonsLayout;
                }
                // 4 is INVISIBLE, which hides the buttons but keeps their space, so the layout
                // does not shift.
                ViewUtils5.setLayoutVisibility(4, buttonsLayout);
                // Inputs become read-only and all editing controls are hidden
                activity.getQuestionInput().setKeyListener(null);
                activity.getReplyInput().setKeyListener(null);
                // One listener instance is shared by both inputs in place of typing.
                MergedTouchListener touchListener = new MergedTouchListener(activity, 12);
                activity.getQuestionInput().setOnTouchListener(touchListener);
                activity.getReplyInput().setOnTouchListener(touchListener);
                ViewUtils5.setButtonVisibility(activity.getSaveButton(), 4);
                ViewUtils5.setButtonVisibility(activity.getDeleteButton(), 4);
                ViewUtils5.setTextViewVisibility(activity.getQuestionCountText(), 4);
                TuxTextView questionTitleText = activity.questionTitleText;
                if (questionTitleText == null) {
                    questionTitleText = (TuxTextView) activity.findViewById(R.id.z10);
                    activity.questionTitleText = questionTitleText;
                }
                ViewUtils5.setTextViewVisibility(questionTitleText, 4);
                TuxTextView replyTitleText = activity.replyTitleText;
                if (replyTitleText == null) {
                    replyTitleText = (TuxTextView) activity.findViewById(R.id.z11);
                    activity.replyTitleText = replyTitleText;
                }
                ViewUtils5.setTextViewVisibility(replyTitleText, 4);
                ViewUtils5.setTextViewVisibility(activity.getReplyCountText(), 4);
                TuxTextView questionHintText = activity.questionHintText;
                if (questionHintText == null) {
                    questionHintText = (TuxTextView) activity.findViewById(R.id.z5g);
                    activity.questionHintText = questionHintText;
                }
                ViewUtils5.setTextViewVisibility(questionHintText, 4);
                TuxTextView replyHintText = activity.replyHintText;
                if (replyHintText == null) {
                    replyHintText = (TuxTextView) activity.findViewById(R.id.z5i);
                    activity.replyHintText = replyHintText;
                }
                ViewUtils5.setTextViewVisibility(replyHintText, 4);
                View questionDivider = activity.questionDivider;
                if (questionDivider == null) {
                    questionDivider = activity.findViewById(R.id.fm_);
                    activity.questionDivider = questionDivider;
                }
                ViewUtils5.setViewVisibility(4, questionDivider);
                View replyDivider = activity.replyDivider;
                if (replyDivider == null) {
                    replyDivider = activity.findViewById(R.id.fma);
                    activity.replyDivider = replyDivider;
                }
                ViewUtils5.setViewVisibility(4, replyDivider);
                break;
            }
            case 3:
                ViewUtils5.setVisibility(0, activity.getStatusLayout());
                activity.getStatusText().setText(R.string.kxm);
                break;
            case 4: {
                // Status 4 shows a two-line banner: a fixed heading, a newline, then a format
                // string with statusMessage filled in.
                ViewUtils5.setVisibility(0, activity.getStatusLayout());
                // Arrays.copyOf with length 1 only passes the one-element array through as the
                // format arguments.
                StringBuilder builder = new StringBuilder()
                        .append(activity.getResources().getString(R.string.rdw)).append('\n')
                        .append(ViewUtils5.format(activity.getResources().getString(R.string.rdx),
                                Arrays.copyOf(new Object[]{activity.autoReply.statusMessage}, 1)));
                activity.getStatusText().setText(builder);
                break;
            }
            default:
                break;
        }
        // Question and reply text are set for every status, after the visibility changes.
        activity.getQuestionInput().setText(activity.autoReply.question);
        activity.getReplyInput().setText(activity.autoReply.reply);
        // The body has no suspension point, so it always completes with Unit in a single call.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaAutoReplyEditActivity@7146.onCreate$4$1");
        return unit;
    }
}
