/*
 * Exposes the time range and its index held by the vertical shop assem, reading both fields each
 * time they are asked for.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class MixShopVerticalConfigProvider implements TimeRangeProvider {
  public final MixShopVerticalAssem assem;

  public MixShopVerticalConfigProvider(MixShopVerticalAssem assem) {
    this.assem = assem;
  }

  @Override
  public final TimeRange11 getRange() {
    return assem.timeRange;
  }

  @Override
  public final int getIndex() {
    return assem.timeRangeIndex;
  }
}
