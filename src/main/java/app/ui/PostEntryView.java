/*
 * Vertical LinearLayout that inflates its own layout into itself and keeps the TuxButton found
 * there. setOnPostClickListener routes that button's clicks to the caller's listener through a
 * MergedClickHandler.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.click.MergedClickHandler;

import com.ss.android.ugc.tiktok.lite.R;

public final class PostEntryView extends LinearLayout {
    public final TuxButton entryButton;

    public PostEntryView(Context context) {
        super(context, null, 0);
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.ef_, this, true);
        setOrientation(VERTICAL);
        // Looked up after inflation; if the inflated layout lacks this id, findViewById returns
        // null and the field stays null.
        entryButton = (TuxButton) findViewById(R.id.aij);
    }

    public final void setOnPostClickListener(View.OnClickListener listener) {
        TuxButton tuxButton = this.entryButton;
        ViewUtils.bindClick(new MergedClickHandler(listener, this, 26), tuxButton);
    }
}
