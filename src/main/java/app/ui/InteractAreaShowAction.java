/*
 * Callback that, only while the captured assem is active, attaches the ability's anchor template
 * to the assem's container view and tags that view with TRUE under a fixed id; an inactive assem
 * is left untouched.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractAreaShowAction extends LambdaBase implements
                                                             Function0 {
  public final ReusedUIAssem<? extends PagingMarker> assem;
  public final InteractAreaCommonAbility ability;

  @Override
  public final Object invoke() {
    ReusedUIAssem<? extends PagingMarker> assem = this.assem;
    if (assem.isActive()) {
      InteractAreaCommonAbility ability = this.ability;
      AnchorTemplate anchor;
      // A null ability or null anchor template skips only the attach; the tag below is still set.
      if (ability != null && (anchor = ability.getAnchorTemplate()) != null) {
        anchor.attach(assem.getContainerView());
      }
      ComponentViewHelper.setViewTag(R.id.ea5, assem.getContainerView(), Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }

  public InteractAreaShowAction(ReusedUIAssem<? extends PagingMarker> assem,
                                InteractAreaCommonAbility ability) {
    super(0);
    this.assem = assem;
    this.ability = ability;
  }
}
