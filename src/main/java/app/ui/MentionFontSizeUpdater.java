/*
 * State reducer that copies a CircleState with only its font size replaced; mask 63 leaves clear
 * only the bit for that seventh argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MentionFontSizeUpdater extends LambdaBase implements Function1 {
    public final float fontSize;

    public MentionFontSizeUpdater(float f) {
        super(1);
        this.fontSize = f;
    }

    @Override
    public final Object invoke(Object obj) {
        return CircleState.copy$default((CircleState) obj, null, false, null, null, 0, null, this.fontSize, 63);
    }
}
