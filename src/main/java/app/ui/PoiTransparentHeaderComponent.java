/*
 * Registers the transparent header component "region_poi_transparent_header". Its spec ties
 * TransparentModule to id 60000, it registers TransparentCell, and it accepts any non-null data.
 * Unlike the other factories here, it implements only ComponentFactory7 and has no
 * createComponent; its card holder and service are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.common.component.transparent.TransparentCell;
import com.ss.android.ugc.aweme.slash.common.component.transparent.TransparentModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiTransparentHeaderComponent
    implements ComponentFactory7 {
  @Override
  public final ComponentSpec2<TransparentModule> getSpec() {
    return new PoiTransparentHeaderDescriptor();
  }

  @Override
  public final String getName() {
    return "region_poi_transparent_header";
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final void registerCells(CellRegistry registry) {
    registry.registerCell(TransparentCell.class);
  }

  @Override
  public final PoiComponentProvider getCardHolder() {
    return null;
  }

  @Override
  public final BindableSlashItem service() {
    return null;
  }

  @Override
  public final void onSetup(CellRegistry registry, SlashComponentModel model) {}

  @Override
  public final boolean checkData(BaseComponentData data, boolean isFull) {
    // There is no type check: any non-null data passes, even if it is not a TransparentModule.
    return data != null;
  }
}
