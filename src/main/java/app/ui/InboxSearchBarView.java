/*
 * Search bar view that inflates its own layout, sets the hint, attaches a text watcher, and wires
 * the clear button to empty the text before running the optional onClearClick callback. The edit
 * text and clear button are looked up by id on first use and cached in fields, and their setters
 * replace the cached views. setBackBtnListener makes the back button visible and routes its clicks
 * to the given function, but does nothing when the layout has no such view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InboxSearchBarView extends ConstraintLayout {

  public Function0<Unit> onClearClick;

  public final void setOnClearClick(Function0<Unit> onClearClick) {
    this.onClearClick = onClearClick;
  }

  public final Function0<Unit> getOnClearClick() {
    return this.onClearClick;
  }

  /**
   * The first call finds the view by id and caches it, and later calls reuse the cached reference;
   * the layout must already be inflated, or the lookup finds nothing.
   */
  public final SearchEditText getSearchEditTextFromXml() {
    if (this.searchEditText == null) {
      this.searchEditText = ((SearchEditText) findViewById(R.id.tkf));
    }
    return this.searchEditText;
  }

  public final void setSearchEditTextFromXml(SearchEditText searchEditText) {
    this.searchEditText = searchEditText;
  }

  public final EditText getEditText() {
    return getSearchEditTextFromXml();
  }

  public final TuxIconView getClearBtnFromXml() {
    if (this.clearBtn == null) {
      this.clearBtn = ((TuxIconView) findViewById(R.id.dnx));
    }
    return this.clearBtn;
  }

  public final void setClearBtnFromXml(TuxIconView clearBtn) {
    this.clearBtn = clearBtn;
  }

  public SearchEditText searchEditText;

  public TuxIconView clearBtn;

  public final void setBackBtnListener(final Function0<Unit> onBackClick) {
    // The back button is looked up fresh on every call rather than cached, and a missing view
    // makes this method do nothing.
    final TuxIconView backBtn = findViewById(R.id.bdx);
    if (backBtn != null) {
      ViewVisibility4.setVisibility(0, backBtn);
      ViewUtils5.setClickListener(backBtn, v -> onBackClick.invoke());
    }
  }

  public InboxSearchBarView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // Inflation has to come first, because the lookups below search this view's children.
    ViewGroup.inflate(context, R.layout.a76, this);
    this.getSearchEditTextFromXml().setHint(context.getString(R.string.k2r));
    this.getSearchEditTextFromXml().addTextChangedListener(new MultiTextWatcher(this, 5));
    ViewUtils5.setClickListener(this.getClearBtnFromXml(), v -> {
      this.getSearchEditTextFromXml().setText("");
      // The text is cleared before the callback runs, so the callback sees an empty field; a null
      // callback is skipped.
      if (this.onClearClick != null) {
        this.onClearClick.invoke();
      }
    });

  }
}
