/*
 * Declares copy, key-set checking and param-data setting, and exposes ParamDataSingleton.INSTANCE
 * as DEFAULT.
 */
package app.ui;

import com.tiktok.ttm.ttmparam.ITTMParamData;

import java.util.Set;

public interface ParamBuilder3 {
  ParamDataSingleton DEFAULT = ParamDataSingleton.INSTANCE;

  ParamBuilder3 copy();

  boolean containsKeys(Set<String> keys);

  void setParamData(ITTMParamData data);
}
