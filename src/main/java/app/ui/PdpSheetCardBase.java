/*
 * Base card for sheet fragments. It builds the parent's parameter map from the constructor
 * arguments, and defaultMask decides which arguments are replaced.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.register.CardRegisterProvider;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseSheetFragment;

import kotlin.Pair;

/**
 * Base class for PDP sheet cards.
 *
 * <p>固定 page_name 为 product_detail，region 与 template 为空；
 * defaultMask 中置位的参数改用默认值（比较器用默认实现，其余为空）。</p>
 */
public abstract class PdpSheetCardBase<T> extends BaseHolderComponent<T> {
  public PdpSheetCardBase(
      @NonNull ECBaseSheetFragment fragment,
      @Nullable ItemComparator comparator,
      @Nullable Integer biz,
      @Nullable PdpTemplateKey bizEnv,
      @Nullable CardRegisterProvider cardRegister,
      int defaultMask) {
    // Bit 2 swaps in a new DefaultItemComparator; bits 8, 0x10 and 0x100 null out biz_type,
    // biz_env and card_register. Example: mask 0x12 uses the default comparator and drops bizEnv
    // but keeps biz and cardRegister. A mask of 0 passes every argument through as given.
    super(
        fragment,
        (defaultMask & 2) != 0 ? new DefaultItemComparator<>() : comparator,
        null,
        MapUtilsKt.mapOfPairs(
            new Pair<>("biz_type", (defaultMask & 8) != 0 ? null : biz),
            new Pair<>("region", null),
            new Pair<>("page_name", "product_detail"),
            new Pair<>("template", null),
            new Pair<>("biz_env", (defaultMask & 0x10) != 0 ? null : bizEnv),
            new Pair<>("card_register", (defaultMask & 0x100) != 0 ? null : cardRegister)
        )
    );
  }
}
