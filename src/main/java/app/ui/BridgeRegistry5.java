/*
 * Builds a new mutable list of three bridge method classes on each call. Callers may change the
 * list they get without affecting later calls.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：JSB桥接方法类注册器 - 收集JSB桥接方法类
 * 实现：getMethodClasses()返回相关JSB桥接方法类列表
 */
public final class BridgeRegistry5 {
   public static List getMethodClasses() {
      ArrayList asList = new ArrayList();
      asList.add(BcmSettingsBridgeMethod.class);
      asList.add(SetBcmPageParamsHandler.class);
      asList.add(BcmChainBridgeMethod.class);
      return asList;
   }
}
