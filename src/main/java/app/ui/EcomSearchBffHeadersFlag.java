/*
 * Lazy initializer that fetches ecom_search_bff_card_header as a Map through
 * SettingsManager.LIZLLL().LJIIIIZZ. It returns the store's shared defaults map when that call
 * yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EcomSearchBffHeadersFlag extends LambdaBase implements Function0 {
  public EcomSearchBffHeadersFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Map defaults = EcomSearchBffHeadersStore.defaults;
    Map result = (Map) SettingsManager.LIZLLL().LJIIIIZZ("ecom_search_bff_card_header", Map.class, defaults);
    return result != null ? result : defaults;
  }
}
