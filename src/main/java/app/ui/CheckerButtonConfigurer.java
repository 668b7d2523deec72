/*
 * Function that configures a TuxButton: it sets the size, sets text from one of the checker
 * fragment's string resources, and sets or clears the start icon.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.prompt.panel.PromptCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckerButtonConfigurer extends LambdaBase implements Function1<TuxButton, Unit> {

    public final PromptCheckerFragment fragment;
    public final int textRes;
    public final boolean hideIcon;

    public CheckerButtonConfigurer(PromptCheckerFragment fragment, int textRes, boolean hideIcon) {
        super(1);
        this.fragment = fragment;
        this.textRes = textRes;
        this.hideIcon = hideIcon;
    }

    @Override
    public Unit invoke(TuxButton button) {
        button.setButtonSize(3);
        // Resolved through the fragment, so the fragment must be attached to a context when this
        // runs.
        String text = fragment.getString(textRes);
        button.setText(text);

        // hideIcon true clears the start icon by passing null; false shows the clockwise-arrow
        // icon.
        if (!hideIcon) {
            button.setButtonStartIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_arrow_clockwise);
        } else {
            button.setButtonStartIcon(null);
        }
        return Unit.INSTANCE;
    }
}
