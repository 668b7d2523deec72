/*
 * LinearLayout that inflates layout gmu into itself and keeps its LoadingIconButton (id opg). The
 * lookup only works after the inflate.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactInfoView extends LinearLayout {
    public final LoadingIconButton buttonView;

    public CompactInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout.inflate(context, R.layout.gmu, this);
        this.buttonView = findViewById(R.id.opg);
    }
}
