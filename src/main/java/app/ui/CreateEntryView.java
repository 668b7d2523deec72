/*
 * Vertical LinearLayout that inflates its own layout into itself and keeps the TuxButton found
 * there. setOnCreateClickListener routes that button's clicks to the caller's listener through a
 * MergedClickHandler.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.click.MergedClickHandler;

import com.ss.android.ugc.tiktok.lite.R;

public final class CreateEntryView extends LinearLayout {
    public final TuxButton entryButton;

    public CreateEntryView(Context context) {
        super(context, null, 0);
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.efa, this, true);
        setOrientation(VERTICAL);
        // Looked up after inflation; if the inflated layout lacks this id, findViewById returns
        // null and the field stays null.
        entryButton = (TuxButton) findViewById(R.id.aij);
    }

    public final void setOnCreateClickListener(View.OnClickListener listener) {
        TuxButton tuxButton = this.entryButton;
        ViewUtils.bindClick(new MergedClickHandler(listener, this, 27), tuxButton);
    }
}
