/*
 * Declares one method through which an implementer hands back a string-to-string parameter map.
 */
package app.ui;

import java.util.Map;

public interface ExtraParamsProvider2 {
    Map<String, String> getExtraParams();
}
