/*
 * Installs up to three buttons on a dialog builder from a list of button models. For each button
 * that is present, it wraps that button's action, together with the shared click callbacks,
 * default text and params, in a new action handler. The first button is set directly at slot 0,
 * while the second and third are passed with their index to a mode-based dispatcher. In mode 1 it
 * also marks the builder's buttons as set.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton;
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogButtonsBinder extends LambdaBase implements Function1 {
    public final Function0<Unit> onFirstClick;
    public final int mode;
    public final Function0<Unit> onFifthClick;
    public final Function1<String, Unit> onInput;
    public final Context context;
    public final Function0<Unit> onThirdClick;
    public final Function0<Unit> onSecondClick;
    public final String defaultText;
    public final HashMap<String, Object> params;
    public final OrderSource handler;
    public final Function0<Unit> onFourthClick;
    public final List<DialogButton> buttons;
    public final Function1<FetchInfo, Unit> onFetchInfo;

    /**
     * Parameters map by position to the first click, fetch-info, second and third click, input,
     * fourth and fifth click callbacks, then default text, mode and params; keep that order when
     * adding callers.
     */
    public DialogButtonsBinder(List<DialogButton> buttons,
                               OrderSource orderSource,
                               Context context,
                               Function0<Unit> function0,
                               Function1<? super FetchInfo, Unit> function1,
                               Function0<Unit> function02,
                               Function0<Unit> function03,
                               Function1<? super String, Unit> function12,
                               Function0<Unit> function04,
                               Function0<Unit> function05,
                               String str,
                               int i,
                               HashMap<String, Object> hashMap) {
        super(1);
        this.buttons = buttons;
        this.handler = orderSource;
        this.context = context;
        this.onFirstClick = function0;
        // The wildcard function types are narrowed by an unchecked cast; erasure means the cast
        // has no runtime effect.
        this.onFetchInfo = (Function1<FetchInfo, Unit>) function1;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
        this.onInput = (Function1<String, Unit>) function12;
        this.onFourthClick = function04;
        this.onFifthClick = function05;
        this.defaultText = str;
        this.mode = i;
        this.params = hashMap;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a DialogBuilder6; anything else fails here before any button is
        // set.
        DialogBuilder6 dialogBuilder6 = (DialogBuilder6) object;
        List<DialogButton> buttons = this.buttons;
        OrderSource submitButtonText = this.handler;
        Context context = this.context;
        Function0<Unit> onFirstClick = this.onFirstClick;
        Function1<FetchInfo, Unit> onFetchInfo = this.onFetchInfo;
        Function0<Unit> onSecondClick = this.onSecondClick;
        Function0<Unit> onThirdClick = this.onThirdClick;
        Function1<String, Unit> onInput = this.onInput;
        Function0<Unit> onFourthClick = this.onFourthClick;
        Function0<Unit> onFifthClick = this.onFifthClick;
        String defaultText = this.defaultText;
        int mode = this.mode;
        HashMap<String, Object> params = this.params;
        // A null first element skips slot 0 entirely, while a present button with null text gets
        // an empty label.
        if (ListUtils17.firstOrNull(buttons) != null) {
            DialogButton firstButton = ListUtils17.firstOrNull(buttons);
            String str = firstButton != null ? firstButton.text : null;
            DialogButton firstButton2 = ListUtils17.firstOrNull(buttons);
            // Each slot gets its own handler instance; only the button action differs between
            // slots, and all callbacks, text and params are shared.
            dialogBuilder6.setButton(0, str == null ? "" : str, new ButtonActionHandler2(submitButtonText, context, firstButton2 != null ? firstButton2.buttonAction : null, onFirstClick, onFetchInfo, onSecondClick, onThirdClick, onInput, onFourthClick, onFifthClick, defaultText, params, null, null, null, null, 28672));
        }
        // size() is called whatever happened above, so buttons must be non-null. The size check
        // plus getOrNull lets a list whose second entry is null skip slot 1 without failing.
        if (buttons.size() > 1 && ListUtils17.getOrNull(1, buttons) != null) {
            String str2 = ListProtector.get(buttons, 1).text;
            // Unlike slot 0, slots 1 and 2 go through dispatchByMode with their index, so how they
            // attach is decided there rather than by setButton.
            ExceptionUxDispatcher.dispatchByMode(dialogBuilder6, str2 == null ? "" : str2, 1, new ButtonActionHandler2(submitButtonText, context, ListProtector.get(buttons, 1).buttonAction, onFirstClick, onFetchInfo, onSecondClick, onThirdClick, onInput, onFourthClick, onFifthClick, defaultText, params, null, null, null, null, 28672));
        }
        // Same guard for the third entry; elements past index 2 are never read, so at most three
        // buttons are installed.
        if (buttons.size() > 2 && ListUtils17.getOrNull(2, buttons) != null) {
            String str3 = ListProtector.get(buttons, 2).text;
            ExceptionUxDispatcher.dispatchByMode(dialogBuilder6, str3 == null ? "" : str3, 2, new ButtonActionHandler2(submitButtonText, context, ListProtector.get(buttons, 2).buttonAction, onFirstClick, onFetchInfo, onSecondClick, onThirdClick, onInput, onFourthClick, onFifthClick, defaultText, params, null, null, null, null, 28672));
        }
        // Only mode 1 sets buttonsSet; any other mode leaves the flag as the builder already had
        // it.
        if (mode == 1) {
            dialogBuilder6.buttonsSet = true;
        }
        return Unit.INSTANCE;
    }
}
