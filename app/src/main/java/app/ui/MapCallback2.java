/*
 * Callback contract that receives a raw Map on completion and returns Kotlin Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public interface MapCallback2 {
    Unit onComplete(Map map);
}
