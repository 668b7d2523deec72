/*
 * Supplies the request headers, plugin classes and extra values for a module.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ModuleProvider {
   Map<String, String> getHeaders();

   List<Class<? extends AdSparkPlugin>> getPlugins();

   Map<String, Object> getExtras();
}
