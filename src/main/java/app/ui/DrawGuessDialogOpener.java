/*
 * Kotlin function reference bound to an InteractionFeaturesDialog. invoke calls
 * openDrawGuessDialog on the stored receiver and returns Unit. The constructor records the method
 * name and JVM signature.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.InteractionFeaturesDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawGuessDialogOpener extends FunctionReferenceBase implements Function0 {
    public DrawGuessDialogOpener(InteractionFeaturesDialog interactionFeaturesDialog) {
        super(0, interactionFeaturesDialog, InteractionFeaturesDialog.class, "openDrawGuessDialog", "openDrawGuessDialog()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InteractionFeaturesDialog) this.receiver).openDrawGuessDialog();
        return Unit.INSTANCE;
    }
}
