/*
 * Contract exposing a request type as a raw Kotlin class reference.
 */
package app.ui;


import kotlin.reflect.KClass;
public interface RequestSupplier {
    public KClass getRequest();
}
