/*
 * Packages every argument needed to open the DM contact-select sheet into a no-argument function,
 * so a caller can build it now and open the sheet later by calling invoke. Each call passes the
 * captured fields in one fixed order, with a few arguments fixed in place, and then returns Unit.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraDmSendAction extends Lambda implements Function0 {
    public final String scenario;
    public final String title;
    public final Map<String, String> extras;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final boolean flagFive;
    public final boolean flagSix;
    public final boolean flagSeven;
    public final boolean flagEight;
    public final boolean flagNine;
    public final Context context;
    public final boolean flagOne;
    public final String userRank;
    public final ContactSheetCallback callback;
    public final Function1<Boolean, Unit> onResult;

    /**
     * Parameters map to fields by position, not by field declaration order: z to flagOne, str to
     * userRank, z2 through z6 to flagTwo through flagSix, z7 to flagSeven, z8 to flagEight, z9 to
     * flagNine.
     */
    public CameraDmSendAction(Context $context, boolean z, String str, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6,
                       Map<String, String> extras, ContactSheetCallback $callback, String scenario, boolean z7, boolean z8
            , String title, boolean z9, Function1<? super Boolean, Unit> $onResult) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.context = $context;
        this.flagOne = z;
        this.userRank = str;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.flagFour = z4;
        this.flagFive = z5;
        this.flagSix = z6;
        this.extras = extras;
        this.callback = $callback;
        this.scenario = scenario;
        this.flagSeven = z7;
        this.flagEight = z8;
        this.title = title;
        this.flagNine = z9;
        this.onResult = (Function1<Boolean, Unit>) $onResult;
    }

    @Override
    public final Object invoke() {
        // The argument order must match showContactSelectSheet exactly; the true, the two empty
        // strings and the two false values are fixed here rather than taken from fields, so a new
        // flag has to be slotted into its exact position.
        DmEntryController.INSTANCE.showContactSelectSheet(
                this.context,
                 this.flagOne,
                 this.userRank, this.flagTwo,
                 this.flagThree, this.flagFour, this.flagFive,
                 this.flagSix, this.extras, this.callback,
                 true, this.scenario, "", "",
                 this.flagSeven, this.flagEight, this.title,
                 false, false, this.flagNine,
                onResult
        );
        return Unit.INSTANCE;
    }
}
