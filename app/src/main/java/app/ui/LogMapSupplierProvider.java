/*
 * Interface that supplies two lazy map factories, a main one and a fallback.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface LogMapSupplierProvider {
    Function0<Map<String, Object>> getFallbackLogMapSupplier();

    Function0<Map<String, Object>> getLogMapSupplier();
}
