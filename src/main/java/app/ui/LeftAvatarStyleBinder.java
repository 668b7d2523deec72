/*
 * Callback for a three-selector state subscription that shows, hides and restyles the left avatar
 * view from a layout type, an image radius and a border width, logging each update it receives.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftAvatarAssem;

import kotlin.Unit;

public final class LeftAvatarStyleBinder extends LambdaBase implements FourArgCallback {
    public final LeftAvatarAssem assem;
    public final View targetView;

    public LeftAvatarStyleBinder(View view, LeftAvatarAssem assem) {
        super(4);
        this.targetView = view;
        this.assem = assem;
    }

    /**
     * The first argument, the subscription receiver, is ignored; the next three are read as
     * Number, so any numeric boxed type works.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        float floatValue = ((Number) obj3).floatValue();
        float floatValue2 = ((Number) obj4).floatValue();
        AppLogger.log("LeftAvatarAssem", StringBuilderPool.release(StringBuilderPool.obtain().append("[selectSubscribe] leftType = ").append(intValue).append(", avatarImageRadius = ").append(floatValue).append(", avatarImageBorderWidth = ").append(floatValue2)));
        // Type -1 hides the view (8 is GONE), 0 shows it (0 is VISIBLE) with a null third border
        // value, 1 with 2.0 and 2 with 0.0; any other value changes neither visibility nor border.
        if (intValue != -1) {
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 2) {
                        ViewUtils5.setVisibility(0, this.targetView);
                        this.assem.updateBorder(floatValue, floatValue2, 0.0F);
                    }
                } else {
                    ViewUtils5.setVisibility(0, this.targetView);
                    this.assem.updateBorder(floatValue, floatValue2, 2.0F);
                }
            } else {
                ViewUtils5.setVisibility(0, this.targetView);
                this.assem.updateBorder(floatValue, floatValue2, null);
            }
        } else {
            ViewUtils5.setVisibility(8, this.targetView);
        }
        return Unit.INSTANCE;
    }
}
