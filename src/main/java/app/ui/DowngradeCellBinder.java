/*
 * Fills a ReusedUISlotAssemHolder for a downgrade cell from its component: DOWNGRADE policy and
 * priority, the container view and its id, the slot assem and the type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.dowgrade.BaseDowngradeCellTriggerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DowngradeCellBinder extends LambdaBase implements Function1 {
  public final BaseDowngradeCellTriggerComponent<PagingMarker> component;

  @Override
  public final Object invoke(Object obj) {
    ReusedUISlotAssemHolder ppj = (ReusedUISlotAssemHolder) obj;
    ppj.policy = AssemSlotKey.DOWNGRADE;
    ppj.rootView = component.getContainerView();
    // getContainerView is read twice and must return a non-null view both times.
    ppj.viewId = component.getContainerView().getId();
    ppj.priority = AssemActiveState.DOWNGRADE;
    // Copies whatever slotAssem holds now, so DowngradeAssemInstaller must set it first.
    ppj.assem = component.slotAssem;
    ppj.type = component.getType();
    return Unit.INSTANCE;
  }

  public DowngradeCellBinder(BaseDowngradeCellTriggerComponent<PagingMarker>
                             component) {
    super(1);
    this.component = component;
  }
}
