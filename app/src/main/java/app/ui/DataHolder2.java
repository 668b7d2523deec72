/*
 * Contract for any object that exposes its contents as a string-keyed map.
 */
package app.ui;

import java.util.Map;

public interface DataHolder2 {

    public Map<String, Object> getData();
}
