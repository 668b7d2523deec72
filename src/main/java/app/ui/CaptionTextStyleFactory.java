/*
 * Builds a new TextLayoutBuilder on each invoke: bold, empty text, normal alignment, a size chosen
 * by SettingGroup1029's mode, and a width fitted to the screen.
 */
package app.ui;

import android.text.Layout;

import kotlin.jvm.functions.Function0;

public final class CaptionTextStyleFactory extends LambdaBase implements Function0 {

    public final CaptionDisplayView receiver;

    public CaptionTextStyleFactory(final CaptionDisplayView receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public final java.lang.Object invoke() {
        final TextLayoutBuilder textLayoutBuilder;
        textLayoutBuilder = new TextLayoutBuilder();
        textLayoutBuilder.setBold(true);
        textLayoutBuilder.setText("");
        // Mode 2 or 3 selects 42; any other mode selects 52.
        textLayoutBuilder.setTextSize((int) (SettingGroup1029.getMode() == 2 || SettingGroup1029.getMode() == 3 ? 42 : 52));
        final Layout.Alignment alignment;
        alignment = Layout.Alignment.ALIGN_NORMAL;
        textLayoutBuilder.layoutParams.alignment = alignment;
        // For instance, a 1080 screen with start and end margins of 32 and padding of 24 gives
        // 1080 - 32 - 32 - 48 = 968. Math.max keeps the width from going below 0.
        textLayoutBuilder.layoutParams.width = Math.max(ScreenUtils.getScreenWidth() - CaptionDisplayView.startMargin - CaptionDisplayView.endMargin - CaptionDisplayView.horizontalPadding * 2, 0);
        return textLayoutBuilder;
    }
}
