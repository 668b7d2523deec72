/*
 * State-transform function that copies the publish option states with a new label. It chooses the
 * primary string while progress is below 3300 and the secondary string from 3300 on.
 */
package app.ui;

import android.text.SpannableString;

import kotlin.jvm.functions.Function1;

public final class GradientTextInvoker extends LambdaBase implements Function1 {
    public final float progress;
    public final SpannableString primary;
    public final SpannableString secondary;
    public GradientTextInvoker(float progress, SpannableString primary, SpannableString secondary) {
        super(1);
        this.progress = progress;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object it) {
        SpannableString style;
        DisclosureCellPublishOptionStates states = (DisclosureCellPublishOptionStates) it;
        // For example, progress 3299 keeps the primary text, while 3300 switches to the secondary.
        if (progress < 3300.0f) {
            style = primary;
        } else {
            style = secondary;
        }
        // Only the label payload is given a new value here.
        return DisclosureCellPublishOptionStates.copy$default(states, 0, false, false, new LabelPayload2(style), null, null, 959);
    }
}
