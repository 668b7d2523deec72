/*
 * LinearLayout that inflates a header layout into itself and shows text in a TuxTextView taken
 * from that layout. The text view is found by id on first use and cached in a field, which
 * setChunkHeaderFromXml can replace.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChunkHeaderLayout extends LinearLayout {

  public TuxTextView chunkHeader;

  public final TuxTextView getChunkHeaderFromXml() {
    TuxTextView tuxTextView = this.chunkHeader;
    View view = tuxTextView;
    // Only a null cache triggers findViewById. If the id is absent, the cache stays null and the
    // next call searches again.
    if (tuxTextView == null) {
      view = findViewById(R.id.dhb);
      this.chunkHeader = (TuxTextView) view;
    }
    return (TuxTextView) view;
  }

  public ChunkHeaderLayout(Context context) {
    super(context, null, 0);
    // Inflation uses a themed wrapper of this view's context and attaches the result to this
    // layout.
    ViewUtils.inflate(R.layout.eg9, ViewUtils.themedContext(getContext()), this);
  }

  public final void setChunkText(String str) {
    getChunkHeaderFromXml().setText(str);
  }

  public final void setChunkHeaderFromXml(TuxTextView tuxTextView) {
    this.chunkHeader = tuxTextView;
  }
}
