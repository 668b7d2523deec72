/*
 * Supplies a map of extra named values whenever an implementer is asked.
 */
package app.ui;

import java.util.Map;

public interface ExtraParamsProvider4 {
    Map<String, Object> getExtraParams();
}
