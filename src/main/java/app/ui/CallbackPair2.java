package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds two callbacks: one for a selected index, and one for a deleted image that receives its
 * index and a string.
 */
public final class CallbackPair2 {
    public final Function1<Integer, Unit> onIndex;
    public final Function2<Integer, String, Unit> onImageDeleted;

    public CallbackPair2(IndexSelectedLambda indexSelectedLambda, ImageDeletedLambda imageDeletedLambda) {
        this.onIndex = indexSelectedLambda;
        this.onImageDeleted = imageDeletedLambda;
    }
}
