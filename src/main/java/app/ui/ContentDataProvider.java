/*
 * Contract with seven operations; each string-keyed lookup also takes a DataSource3 and a map,
 * resolveText additionally takes a view, checkCondition takes two strings and returns a boolean,
 * and two methods return a JavaOnlyMap.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.LynxView;

import java.util.List;
import java.util.Map;

/**
 * Lynx 动态容器数据提供接口
 */
public interface ContentDataProvider {
    JavaOnlyMap getDefaultParams();
    Object resolveValue(String str, DataSource3 dataSource, Map<String, ?> map);
    String resolveText(String str, LynxView lynxView, DataSource3 dataSource, Map map);
    boolean checkCondition(String str, String str2, DataSource3 dataSource, Map<String, ?> map);
    void dispatchEvent(String str, Object obj, DataSource3 dataSource, Map<String, ?> map);
    JavaOnlyMap buildParamsFromList(List<?> list, DataSource3 dataSource, Map map);
    void setData(Map map);
}
