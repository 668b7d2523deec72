/*
 * Stores the page recorder's shared page-info map through its lazily obtained preference cache and
 * returns whatever store returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageInfoMapSaver extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    PageRecorder recorder = PageRecorder.instance;
    return ((PreferenceCache) PageRecorder.preferenceCache.getValue()).store(recorder.getSynBtmIdPageRelatedInfoMap2());
  }

  public PageInfoMapSaver() {
    super(0);
  }
}
