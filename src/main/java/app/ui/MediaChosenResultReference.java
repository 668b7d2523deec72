/*
 * Bound callable reference to AbRollRecordViewModel.onMediaChosenResult, taking three arguments.
 * Invoking it casts the arguments to a roll, a TikTokMediaModel and a Bitmap, forwards them to the
 * bound view model and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;

public final class MediaChosenResultReference extends FunctionReference3
        implements Functions3 {
    public MediaChosenResultReference(AbRollRecordViewModel abRollRecordViewModel) {
        // The arity of 3, the receiver, its class, the method name and the signature together
        // describe the target for reflection and equality checks.
        super(
                3,
                abRollRecordViewModel,
                AbRollRecordViewModel.class,
                "onMediaChosenResult",
                "onMediaChosenResult(Lcom/"
                        + "ss/android/ugc/aweme/abroll/AB"
                        + "RollData$Roll;Lcom/ss/andro"
                        + "id/ugc/aweme/shortvideo/mvt"
                        + "emplate/choosemedia/model/Ti"
                        + "kTokMediaModel;Landroid/graph"
                        + "ics/Bitmap;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of the wrong type fail here with a ClassCastException, before the view model
        // is called.
        OperateType2 roll = (OperateType2) obj;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) obj2;
        ((AbRollRecordViewModel) this.receiver).onMediaChosenResult(roll, tikTokMediaModel, (Bitmap) obj3);
        return Unit.INSTANCE;
    }
}
