/*
 * Keeps one instance per Class key, with put, remove and typed get, and reports its owning
 * provider.
 */
package app.ui;

public interface ObjectRegistry3 extends ComponentMarker {
   <T> void putInstance(Class<T> clazz, T instance);

   <T> void removeInstance(Class<T> clazz);

   <T> T getInstance(Class<T> clazz);

   AbilityProvider3 getOwner();
}
