/*
 * Callback interface that receives an untyped map together with one string.
 */
package app.ui;

import java.util.Map;

public interface EnvelopeDataListener {
    void onEnvelopeData(Map map, String str);
}
