/*
 * RecyclerView adapter for a list of in-game entries. Binding reads the AuthorizedGame at the
 * position, fills rank and name when those views exist, and loads the icon through ImageLoader2.
 * Creating a holder inflates the row and tags it with its fragment and the parent's hash. It
 * detaches the view if it arrives with a parent, then records the holder class in CrashContext.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.game.AuthorizedGame;

public final class GameListAdapter2 extends RecyclerAdapter {
  public final List<InGameData> games;
  public final float iconRadius;

  public GameListAdapter2(List<InGameData> list) {
    this.games = list;
    this.iconRadius = DisplayUtils3.dpToPx(8);
  }

  @Override
  public int getItemCount() {
    return games.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    GameViewHolder viewHolder = (GameViewHolder) holder;
    // A null item or game ends binding early, leaving a recycled row showing its previous content.
    InGameData item = (InGameData) ListUtils17.getOrNull(position, games);
    AuthorizedGame gameInfo = item == null ? null : item.authorizedGame;
    if (gameInfo == null) {
      return;
    }
    if (viewHolder.rankView != null) {
      viewHolder.rankView.setText(gameInfo.inGameRank);
    }
    if (viewHolder.nameView != null) {
      viewHolder.nameView.setText(gameInfo.gameName);
    }
    ImageRequestBuilder4 requestBuilder = ImageLoader2.getInstance().load(gameInfo.gameIcon);
    // The 8 dp value stored in iconRadius is what withAspectRatio receives.
    requestBuilder.withAspectRatio(iconRadius);
    requestBuilder.into(viewHolder.iconView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = ViewUtils5.getLayoutInflater(parent.getContext());
    View view = ViewUtils5.inflate(inflater, R.layout.g6z, parent, false);
    RecyclerView.ViewHolder result = new GameViewHolder(view);
    try {
      View view2 = result.itemView;
      if (view2 != null) {
        view2.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
      }
    } catch (Throwable th) {
      // Tagging the item view is best-effort.
    }
    result.itemView.setTag(R.id.xrv, parent.hashCode());
    try {
      // RecyclerView rejects a newly created holder whose view already has a parent, so the view
      // is detached first. The "catch_onCreateViewHolder_crash" setting can turn this off; it
      // counts as true when unset or unreadable.
      if (result.itemView.getParent() != null) {
        boolean flag = true;
        try {
          Object obj = SettingsManager.LIZLLL();
          if (obj != null) {
            flag = ((SettingsManager) obj).LIZ("catch_onCreateViewHolder_crash", true);
          }
        } catch (Exception ignored) {
        }
        if (flag) {
          LegoHooks9.reportOnce(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(GameViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
          ViewGroup vg = (ViewGroup) result.itemView.getParent();
          if (vg != null) {
            ViewUtils5.detachView(result.itemView, vg);
          }
        }
      }
    } catch (Exception e) {
      ExceptionReporter2.report(e);
      LegoHooks11.reportError(e);
    }
    CrashContext.holderClassName = GameViewHolder.class.getName();
    return result;
  }
}
