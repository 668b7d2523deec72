/*
 * Replayable two-argument lambda for the contact-select screen. It captures the view model, two
 * ints, a title provider, several callbacks, a count state and two flag words. Each invoke repeats
 * the ComposeGroup.contactSelect call with the supplied composer, so the screen can be redrawn
 * from the same inputs.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.contactselect.ContactSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactSelectComposable extends LambdaBase implements Function2 {
    /**
     * Every field is an argument of the original call, replayed unchanged.
     */
    public final ContactSelectViewModel contactSelectViewModel;
    public final int pageIndex;
    public final int maxCount;
    /**
     * This function receives a Context and an Integer and returns a String.
     */
    public final Function2<Context, Integer, String> titleProvider;
    public final Function0<Unit> onDismiss;
    public final Function1<String, Unit> onSearch;
    /**
     * A ValueState is passed through as-is, so the callee reads its current value at draw time
     * rather than a snapshot.
     */
    public final ValueState<Integer> count;
    public final Function1<String, Unit> onQueryChange;
    public final Function0<Unit> onClose;
    public final Function1<MediaSelectionEvent, Unit> onEvent;
    public final Function1<Boolean, Unit> onToggle;
    /**
     * The first flag word gets bit 0 forced before adjust; the second is adjusted unchanged.
     */
    public final int changedFlags;
    public final int stableFlags;

    /**
     * The function casts narrow wildcard types without checks; passing mismatched lambdas surfaces
     * only when they are called.
     */
    public ContactSelectComposable(ContactSelectViewModel model, int i, int i1, Function2<? super Context, ? super Integer, String> function, Function0<Unit> function1, Function1<? super String, Unit> function2, ValueState<Integer> dz, Function1<? super String, Unit> function3, Function0<Unit> function4, Function1<? super MediaSelectionEvent, Unit> function5, Function1<? super Boolean, Unit> function6, int i2, int i3) {
        super(2);
        this.contactSelectViewModel = model;
        this.pageIndex = i;
        this.maxCount = i1;
        this.titleProvider = (Function2<Context, Integer, String>) function;
        this.onDismiss = function1;
        this.onSearch = (Function1<String, Unit>) function2;
        this.count = dz;
        this.onQueryChange = (Function1<String, Unit>) function3;
        this.onClose = function4;
        this.onEvent = (Function1<MediaSelectionEvent, Unit>) function5;
        this.onToggle = (Function1<Boolean, Unit>) function6;
        this.changedFlags = i2;
        this.stableFlags = i3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Example: changedFlags 6 and stableFlags 6 pass as adjust(7) and adjust(6).
        ComposeGroup.contactSelect(contactSelectViewModel, pageIndex, maxCount, titleProvider, onDismiss, onSearch, count, onQueryChange, onClose, onEvent, onToggle, composer, ChangedFlags.adjust(changedFlags | 1), ChangedFlags.adjust(stableFlags));
        return Unit.INSTANCE;
    }
}
