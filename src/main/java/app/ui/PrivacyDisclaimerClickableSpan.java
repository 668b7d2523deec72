/*
 * Clickable text span that opens the privacy disclaimer detail when tapped. It draws its text in a
 * custom typeface with no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.IPrivacyDisclaimerUtil;
import com.ss.android.ugc.aweme.PrivacyDisclaimerUtilService;

public final class PrivacyDisclaimerClickableSpan extends PressableSpan2 {
    public PrivacyDisclaimerClickableSpan(int position, int type) {
        super(position, type);
    }

    @Override
    public final void onClick(View view) {
        IPrivacyDisclaimerUtil util = PrivacyDisclaimerUtilService.getUtil();
        view.getContext();
        util.openDisclaimerDetail();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // The superclass draw state is applied first, so the typeface and no-underline settings
        // made after it take precedence.
        super.updateDrawState(paint);
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setFontType(82);
        paint.setTypeface(typefaceBuilder.getTypeface());
        paint.setUnderlineText(false);
    }
}
