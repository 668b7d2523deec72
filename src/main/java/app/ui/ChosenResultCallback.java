/*
 * Captures the arguments of one chosen-result call so they can be replayed later as a no-argument
 * function. Invoking it sends them through the handler's static bridge to the base-class
 * implementation and returns Unit.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChosenResultCallback extends LambdaBase implements Function0 {
    public final int requestCode;
    public final int resultCode;
    public final Intent intent;
    public final ShortVideoContext shortVideoContext;
    public final ArrayList<MediaModel> mediaList;
    public final int chooseMode;
    public final ChosenResultHandler handler;

    public ChosenResultCallback(ChosenResultHandler chosenResultHandler, int i, int i2, Intent intent, ShortVideoContext shortVideoContext, ArrayList<MediaModel> arrayList, int i3) {
        // Arity 0 is passed to the lambda base, matching the no-argument Function0 contract.
        super(0);
        this.handler = chosenResultHandler;
        this.requestCode = i;
        this.resultCode = i2;
        this.intent = intent;
        this.shortVideoContext = shortVideoContext;
        this.mediaList = arrayList;
        this.chooseMode = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Calling handler.onChosenResultAfterShowDialog directly here would reach the override,
        // which only schedules another ChosenResultTask instead of running the base logic.
        ChosenResultHandler.callSuperOnChosenResult(this.handler, this.requestCode, this.resultCode, this.intent, this.shortVideoContext, this.mediaList, this.chooseMode);
        return Unit.INSTANCE;
    }
}
