/*
 * Declares a ReadableValueHolder subtype typed to maps from String to String.
 */
package app.ui;

import java.util.Map;

public final class InnerRoomParamsKey extends ReadableValueHolder<Map<String, ? extends String>> {}
