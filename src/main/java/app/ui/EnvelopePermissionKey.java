/*
 * Declares a ReadableValueHolder subtype typed to maps from Long to Boolean.
 */
package app.ui;

import java.util.Map;

public final class EnvelopePermissionKey extends ReadableValueHolder<Map<Long, ? extends Boolean>> {}
