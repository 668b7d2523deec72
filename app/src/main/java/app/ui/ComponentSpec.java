package app.ui;


import kotlin.reflect.KClass;
/**
 * Describes a component through its target class and a KClass.
 */
public interface ComponentSpec {
  Class<?> getTargetClass();
  KClass getKClassRef();
}
