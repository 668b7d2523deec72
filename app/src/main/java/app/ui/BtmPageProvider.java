/*
 * Interface for a page to expose its code, its name and a map of string parameters.
 */
package app.ui;

import java.util.Map;

public interface BtmPageProvider {
    String getBtmPageCode();

    String getPageName();

    Map<String, String> getParams();
}
