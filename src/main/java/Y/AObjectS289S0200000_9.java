/*
 * When invoked, builds a search context ability for a search result item from the view holder's
 * itemView and the adapter's current fragment. Kinds 0 and 1 run the same body, and other kinds
 * return null. When SafExperiment is on, the ability comes from LifecycleUtils3; otherwise a
 * SearchContextAbilityImpl is built with its last four arguments null.
 */
package Y;

import app.ui.SafExperiment;
import app.ui.SearchResultAdapter3;
import app.ui.LifecycleUtils3;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl;

import kotlin.jvm.functions.Function0;

public class AObjectS289S0200000_9 implements Function0 {
  public final int kind;
  public Object presenter;
  public Object viewHolder;

  public AObjectS289S0200000_9(SearchResultAdapter3 searchResultAdapter3, RecyclerView.ViewHolder viewHolder, int kind) {
    this.kind = kind;
    this.presenter = searchResultAdapter3;
    this.viewHolder = viewHolder;
  }

  public static final Object invokeSearchContext(AObjectS289S0200000_9 self) {
    SearchResultAdapter3 searchResultAdapter3 = (SearchResultAdapter3) self.presenter;
    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) self.viewHolder;
    // getClass throws NullPointerException on a null adapter before the experiment is checked.
    searchResultAdapter3.getClass();
    if (SafExperiment.isEnabled()) {
      // The fragment is fetched from the provider at invoke time, not when this object is built.
      return LifecycleUtils3.createSearchContextAbility(viewHolder.itemView, searchResultAdapter3.fragmentProvider.getFragment());
    }
    return new SearchContextAbilityImpl(viewHolder.itemView, searchResultAdapter3.fragmentProvider.getFragment(), null, null, null, null);
  }

  public static final Object invokeSearchContextAlt(AObjectS289S0200000_9 self) {
    SearchResultAdapter3 searchResultAdapter3 = (SearchResultAdapter3) self.presenter;
    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) self.viewHolder;
    // The same null check and experiment branch as kind 0, so both kinds yield the same kind of
    // ability for a given holder.
    searchResultAdapter3.getClass();
    if (SafExperiment.isEnabled()) {
      return LifecycleUtils3.createSearchContextAbility(viewHolder.itemView, searchResultAdapter3.fragmentProvider.getFragment());
    }
    return new SearchContextAbilityImpl(viewHolder.itemView, searchResultAdapter3.fragmentProvider.getFragment(), null, null, null, null);
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return invokeSearchContext(this);
      case 1:
        return invokeSearchContextAlt(this);
      default:
        return null;
    }
  }
}
