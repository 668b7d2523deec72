/*
 * Overlays a tilted, staggered pattern of one logo icon after the LinearLayout's own drawing.
 * onDraw rotates the canvas 350 degrees about the center of the converted 290 by 115 area and
 * shifts it up and left. It then draws five rows of three logos, reusing the single drawable by
 * resetting its bounds for each copy.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class LogoGridView extends LinearLayout {
    public final float iconSize;
    public final TuxIconDrawable logoIcon;

    public LogoGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.iconSize = DisplayUtils.dpToPxSystem(19.0f);

        IconDrawableBuilder builder = new IconDrawableBuilder();
        int size = (int) iconSize;
        builder.width = size;
        builder.height = size;
        builder.resId = R.raw.icon_color_tiktok_logo_light;
        this.logoIcon = builder.build(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = DisplayUtils.dpToPxSystem(290.0f) / 2;
        float centerY = DisplayUtils.dpToPxSystem(115.0f) / 2;
        canvas.save();
        canvas.rotate(350.0f, centerX, centerY);
        canvas.translate(
                -DisplayUtils.dpToPxSystem(21.0f),
                -DisplayUtils.dpToPxSystem(30.0f)
        );

        for (int row = 0; row < 5; row++) {
            // Even rows start at the converted 52 while odd rows start at 0, which staggers
            // alternate rows.
            float startX = (row % 2 == 0) ? DisplayUtils.dpToPxSystem(52.0f) : 0.0f;
            // Rows step down by the icon size plus the converted 5, and row 0 gets 0 either way.
            float startY = (row == 0) ? 0.0f : (iconSize + DisplayUtils.dpToPxSystem(5.0f)) * row;

            for (int col = 0; col < 3; col++) {
                logoIcon.setBounds(
                        (int) startX,
                        (int) startY,
                        (int) (startX + iconSize),
                        (int) (startY + iconSize)
                );
                logoIcon.draw(canvas);
                // Columns step by the icon size plus the converted 85. An even row's icons
                // therefore start at 52, then 52 plus one step, then 52 plus two steps.
                startX += iconSize + DisplayUtils.dpToPxSystem(85.0f);
            }
        }
        canvas.restore();
    }
}
