/*
 * Callback that fills a BannerProtocolHolder for one cell: it has the captured CellLayoutBuilder
 * create the view from the index, container, assem and ability, then stores the assem as the
 * holder's component. The inputs are fixed at construction, so each run repeats the same
 * createView call.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellComponentLoader extends LambdaBase implements
                                                          Function1 {
  public final CellLayoutBuilder factory;

  public final int index;

  public final ViewGroup container;

  public final ReusedUIAssem<? extends PagingMarker> assem;

  public final RootCellCommonAbility ability;

  @Override
  public final Object invoke(Object arg0) {
    BannerProtocolHolder gp = (BannerProtocolHolder) arg0;
    // The view is built before the component is set, so a throwing createView leaves the component
    // field unchanged.
    gp.view = factory.createView(
                    index, container, assem, ability);
    gp.component = (BaseCellTriggerComponent) assem;
    return Unit.INSTANCE;
  }

  public CellComponentLoader(CellLayoutBuilder factory, int index,
                             ViewGroup container,
                             ReusedUIAssem<? extends PagingMarker> assem,
                             RootCellCommonAbility ability) {
    super(1);
    this.factory = factory;
    this.index = index;
    this.container = container;
    this.assem = assem;
    this.ability = ability;
  }
}
