/*
 * Adapts three text inputs to TextWatcher, with kind choosing the refund reason field, the
 * expanded input fragment or the input bar. Each callback switches on kind to a static handler
 * that casts target and extra. All before hooks are empty, and so are the on hooks except the
 * expanded input's, which reports the inserted substring. Text is read back through TextAccessHook
 * with an AccessCert rather than from the Editable passed in.
 */
package app.ui;

import app.lambdas.DispatchingRunnable;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesRefundFragment;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.view.TakoInputExpandTextViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

// Routes TextWatcher callbacks to one of several handlers, chosen by kind.
public class MultiTextWatcher2 implements TextWatcher {

    /**
     * Picks the handler set; any value outside 0 to 2 makes all three callbacks no-ops.
     */
    public final int kind;
    /**
     * Cast per kind: the refund fragment for 0, the EllipsizingEditText for 1, and the
     * TakoInputBar for 2.
     */
    public Object target;
    /**
     * Cast per kind: the counter TuxTextView for 0, the expand fragment for 1, and the input bar's
     * EllipsizingEditText for 2.
     */
    public Object extra;

    public MultiTextWatcher2(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: MultiTextWatcher2.afterRefundReasonChanged(this, editable); return;
            case 1: MultiTextWatcher2.afterExpandInputChanged(this, editable); return;
            case 2: MultiTextWatcher2.afterInputBarChanged(this, editable); return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: MultiTextWatcher2.beforeRefundReasonChanged(this, charSequence, i, i2, i3); return;
            case 1: MultiTextWatcher2.beforeExpandInputChanged(this, charSequence, i, i2, i3); return;
            case 2: MultiTextWatcher2.beforeInputBarChanged(this, charSequence, i, i2, i3); return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: MultiTextWatcher2.onRefundReasonChanged(this, charSequence, i, i2, i3); return;
            case 1: MultiTextWatcher2.onExpandInputChanged(this, charSequence, i, i2, i3); return;
            case 2: MultiTextWatcher2.onInputBarChanged(this, charSequence, i, i2, i3); return;
        }
    }

    /**
     * Shows the reason length as "n/200" in the counter and refreshes the submit button; typing
     * "late" shows "4/200". Nothing happens if reasonInput is null.
     */
    public static final void afterRefundReasonChanged(MultiTextWatcher2 wrapper, Editable p0) {
        SeriesRefundFragment seriesRefundFragment = (SeriesRefundFragment) wrapper.target;
        SearchEditText searchEditText = seriesRefundFragment.reasonInput;
        if (searchEditText != null) {
            ((TuxTextView) wrapper.extra).setText(String.valueOf(TextAccessHook.getSearchText(searchEditText, new AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wzS9HTpkWkLq186fua0/VgAoHhGhN6rCykELmSNSD3wmpTrmlu", null))).length() + "/200");
            seriesRefundFragment.updateSubmitButton();
            // Reads the text again; any non-empty reason unchecks every preset reason button,
            // while an empty field leaves them as they are.
            if (String.valueOf(TextAccessHook.getSearchText(searchEditText, new AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wzS9HTpkWkLq186fua0/VgAoHhGhN6rCykELmSNSD3wmpTrmlu", null))).length() > 0) {
                for (CompoundButton button : seriesRefundFragment.reasonButtons) {
                    button.setChecked(false);
                }
            }
        }
    }

    /**
     * Keeps the caret visible by scrolling to the selection start, then passes the full current
     * text to inputData's afterInputTextChanged callback when both exist.
     */
    public static final void afterExpandInputChanged(MultiTextWatcher2 wrapper, Editable p0) {
        int selectionStart = ((EllipsizingEditText) wrapper.target).getSelectionStart();
        TakoInputExpandTextViewFragment fragment = (TakoInputExpandTextViewFragment) wrapper.extra;
        String pageId = TakoInputExpandTextViewFragment._pnsPageId;
        fragment.scrollCursorIntoView(selectionStart, true);
        TakoInputData inputData = ((TakoInputExpandTextViewFragment) wrapper.extra).inputData;
        if (inputData != null) {
            Function1<String, Unit> afterInputTextChanged = inputData.getAfterInputTextChanged();
            if (afterInputTextChanged != null) {
                afterInputTextChanged.invoke(String.valueOf(TextAccessHook.getInputText((EllipsizingEditText) wrapper.target, new AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjW46sYH+lLcISva7Y034clww9tLB+C", null))));
            }
        }
    }

    /**
     * hasInput becomes true when the text passed through a0.LJJZZI still has characters. The send
     * state is then refreshed.
     */
    public static final void afterInputBarChanged(MultiTextWatcher2 wrapper, Editable p0) {
        ((TakoInputBar) wrapper.target).hasInput = a0.LJJZZI(String.valueOf(TextAccessHook.getInputText((EllipsizingEditText) wrapper.extra, new AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0yZP5SGk0u70KzM2C1bcUL93MSPufveHmvHesfuUlNXDDEIv53c4PNLwNmfvxDKnxQ==", null)))).toString().length() > 0;
        ((TakoInputBar) wrapper.target).refreshSendState();
        // Queues a DispatchingRunnable on the edit text, so it runs after this callback returns
        // rather than inside it.
        HandlerHook.viewPost(((EllipsizingEditText) wrapper.extra), new DispatchingRunnable(((TakoInputBar) wrapper.target), ((EllipsizingEditText) wrapper.extra), 45));
    }

    /**
     * The before and most on hooks do nothing; only onExpandInputChanged reacts during a change.
     */
    public static final void beforeRefundReasonChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
    }

    public static final void beforeExpandInputChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
    }

    public static final void beforeInputBarChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
    }

    public static final void onRefundReasonChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
    }

    /**
     * Reports only inserted text: when i3 > 0 it passes the substring of length i3 starting at i,
     * and otherwise it passes null, as for a pure deletion. Example: typing "ab" at position 5 of
     * "hello" gives new text "helloab" and passes indices 5 to 7, "ab". A null sequence is treated
     * as empty.
     */
    public static final void onExpandInputChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
        String text;
        String str = "";
        if (!(p0 == null || (text = p0.toString()) == null)) {
            str = text;
        }
        String str2 = null;
        if (i3 > 0) {
            str2 = str.substring(i, i3 + i);
        }
        TakoInputData inputData = ((TakoInputExpandTextViewFragment) wrapper.extra).inputData;
        if (inputData != null) {
            Function1<String, Unit> onInputTextChangedNew = inputData.getOnInputTextChangedNew();
            if (onInputTextChangedNew != null) {
                onInputTextChangedNew.invoke(str2);
            }
        }
    }

    public static final void onInputBarChanged(MultiTextWatcher2 wrapper, CharSequence p0, int i, int i2, int i3) {
    }
}
