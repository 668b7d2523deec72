/*
 * Builds a full-width row from an inflated layout that shows a cover image, a title and a
 * subtitle. The message type is fixed at construction. setMessageType later chooses one of two
 * string pairs for that type, depending on whether the row sits in a board. setClickAction
 * installs a chain of click-listener wrappers, and the dismiss callback is only stored here.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class AiMessageItemView extends LinearLayout {
  /**
   * setMessageType reacts only to 2397 and 2449; any other value leaves both texts as inflated.
   */
  public final int messageType;
  public final SmartImageView coverImg;
  public final TuxTextView titleView;
  public final TuxTextView subtitleView;
  public Function1<? super String, Unit> dismissAction;

  /**
   * Title and subtitle are always replaced together, from either the board pair or the non-board
   * pair.
   */
  private final void setAICreateMessageType(boolean isInBoard) {
    if (isInBoard) {
      titleView.setText(getContext().getString(R.string.cls));
      subtitleView.setText(getContext().getString(R.string.tql));
    } else {
      titleView.setText(getContext().getString(R.string.cln));
      subtitleView.setText(getContext().getString(R.string.tqp));
    }
  }

  private final void setAIPlaygroundMessage(boolean isInBoard) {
    if (isInBoard) {
      titleView.setText(getContext().getString(R.string.fkq));
      subtitleView.setText(getContext().getString(R.string.fkt));
    } else {
      titleView.setText(getContext().getString(R.string.fkr));
      subtitleView.setText(getContext().getString(R.string.fks));
    }

  }


  public AiMessageItemView(int messageType , Context context) {
    super(context, null, 0);
    // Inflates directly into this layout with attach set to true, so the findViewById calls below
    // search this row's own children.
    ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.d6a, this, true);
    this.messageType=messageType;
    this.coverImg = findViewById(R.id.etv);
    this.titleView = findViewById(R.id.o1r);
    this.subtitleView = findViewById(R.id.u5);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
    ViewAttachTracker.track(this);
    setLayoutParams(p);
  }


  public final SmartImageView getCoverImg() {
    return coverImg;
  }

  public final void setClickAction(Function0<Unit> action) {
    // The base listener holds the action and this view. ClickListenerWrapper is added only when
    // ClickWrapConfig.enabled, and TrackingClickListener is always outermost. Each call replaces
    // any earlier listener.
    View.OnClickListener listener = new ACListenerS105S0200000_5(action, this, 15);
    View.OnClickListener wrappedListener = ClickWrapConfig.enabled ? new ClickListenerWrapper(listener) : listener;
    TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
    // When offline, the view is handed to ViewInjector before the listener is set.
    if(OfflineChecker.INSTANCE.isOffline()){
      ViewInjector.INSTANCE.injectViewListener(this);
    }
    setOnClickListener(trackingListener);

  }

  public final void setDismissAction(Function1<? super String, Unit> action) {
    this.dismissAction = action;
  }


  public final void setMessageType(boolean isInBoard) {
    switch (this.messageType) {
      case 2397:
        setAICreateMessageType(isInBoard);
        break;
      case 2449:
        setAIPlaygroundMessage(isInBoard);
        break;
      default:
        break;
    }
  }
}
