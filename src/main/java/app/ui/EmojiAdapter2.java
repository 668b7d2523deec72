/*
 * Shows a list of SocialEmoji as image cells, one per entry, each drawn as a bitmap and made
 * clickable. The click listener receives the adapter and the emoji, and the adapter exposes the
 * pick and hide-panel callbacks. Holder creation inflates an ImageView layout, falls back to a
 * plain ImageView, and then runs the tagging and detach-if-attached step.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmojiAdapter2 extends RecyclerAdapter {
  /**
   * The list passed in is kept as is. The count and each bind read it live.
   */
  public final List<SocialEmoji> emojis;
  public final Function1<SocialEmoji, Unit> onEmojiClick;
  public final Function0<Unit> onHidePanel;

  public EmojiAdapter2(List<SocialEmoji> socialEmojis, Function1<SocialEmoji, Unit> onEmojiClick2, Function0<Unit> onHidePanel2) {
    emojis = socialEmojis;
    onEmojiClick = onEmojiClick2;
    onHidePanel = onHidePanel2;
  }

  @Override
  public final int getItemCount() {
    return emojis.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EmojiViewHolder2 viewHolder = (EmojiViewHolder2) holder;

    // getOrNull guards positions outside the list; when it returns null, nothing is bound for that
    // position.
    SocialEmoji emoji = ListUtils17.getOrNull(position, emojis);
    if (emoji != null) {
      // The bitmap is rebuilt on every bind from the emoji's value, at a size derived from 42.
      viewHolder.imageView.setImageBitmap(BadgeBitmapFactory.create(DimensionUtils2.toPx(DpConverter2.dp(42)), emoji.getEmoji()));
      View itemView = viewHolder.itemView;
      // The listener is set on each bind, so a recycled cell reports its current emoji rather than
      // the one it showed before.
      ViewUtils5.setClickListener(new ACListenerS105S0200000_5(this, emoji, 1), itemView);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageView imageView = null;
    View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.c5o, parent, false);
    // The layout root is used only if it is an ImageView; otherwise a blank ImageView stands in,
    // so the holder always gets the type it expects.
    if (view instanceof ImageView) {
      imageView = (ImageView) view;
    }

    if (imageView == null) {
      imageView = new ImageView(parent.getContext());
    }
    RecyclerView.ViewHolder holder = new EmojiViewHolder2(imageView);
    try {
      if (holder.itemView != null) {
        holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
      }
    } catch (Throwable e) {

    }
    // Tags the view with the parent's hash code, next to the tag from ViewTagHelper set just
    // above.
    holder.itemView.setTag(R.id.xrv, parent.hashCode());
    try {
      // fix ViewHolder just created Crash
      if (holder.itemView.getParent() != null) {
        boolean catchCrash = true;
        try {
          SettingsManager.LIZLLL();
          // If reading the setting throws, detaching stays on.
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception e) {
        }
        if (catchCrash) {
          ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder "+ EmojiViewHolder2.class.getName()+" parent "+parent.getClass().getName()+" viewType "+viewType);
          ViewGroup p = (ViewGroup) holder.itemView.getParent();
          if (p != null) {
            // The view must lose its old parent before RecyclerView can add it.
            ViewUtils5.removeFromParent(holder.itemView, p);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      ExceptionTracker.track(e);
    }
    // Records the class of the holder created last.
    CrashContext.lastViewHolderClassName = EmojiViewHolder2.class.getName();
    return holder;
  }
}
